/*
 * Gson-mapped texts: a title, an enabling message, three numbered messages and a repeat message,
 * all nullable and each read from its own key.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCTransactionData(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("enabling_message") val enablingMessage: String?,
    @Expose @SerializedName("message1") val message1: String?,
    @Expose @SerializedName("message2") val message2: String?,
    @Expose @SerializedName("message3") val message3: String?,
    @Expose @SerializedName("repeat_message") val repeatMessage: String?
) : Serializable
