package payments.zomato.paymentkit.paymentmethods.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

/**
 * Answer to get_retry_payment_methods: the retry sheet's texts, the message shown when the caller
 * gives none, the methods suggested for trying again, the "select another method" row and the
 * sheet's height as a fraction of the screen.
 */
open class RetryPaymentResponse : Serializable {
    @Expose @SerializedName("title") var title: String? = null
    @Expose @SerializedName("subtitle") var subtitle: String? = null
    @Expose @SerializedName("backup_failure_message") var backupFailureMessage: String? = null
    @Expose @SerializedName("retry_payment_methods") var retryPaymentMethods: List<SectionDataItem>? = null
    @Expose @SerializedName("select_method_text") var selectMethodText: String? = null
    @Expose @SerializedName("select_method_image") var selectMethodImage: String? = null
    @Expose @SerializedName("bottom_sheet_height") var bottomSheetHeight: Double? = null
}
