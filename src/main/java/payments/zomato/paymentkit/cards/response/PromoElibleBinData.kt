/*
 * Holds a nullable array of nullable integer bins and a warning message, read by Gson from bins
 * and warning_msg.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoElibleBinData(@SerializedName("bins") @Expose var bins: Array<Int?>? = null, @SerializedName("warning_msg") @Expose var warnMsg: String? = null) :
    Serializable
