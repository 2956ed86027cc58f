/*
 * Gson-mapped pair of URLs, a token, two intermediate user messages and a post-payment banner.
 * recache and clear_token are Int flags. An absent key reads as 0 whether the Kotlin default or
 * the JVM default for int applies.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCData(
    @Expose @SerializedName("vsc_pares_url") val vscPaResUrl: String?,
    @Expose @SerializedName("vsc_token_url") val vscTokenUrl: String?,
    @Expose @SerializedName("recache") val shouldReCache: Int = 0,
    @Expose @SerializedName("vsc_token") val vscToken: String?,
    @Expose @SerializedName("clear_token") val clearToken: Int = 0,
    @Expose @SerializedName("intermediate_user_message1") val message1: String?,
    @Expose @SerializedName("intermediate_user_message2") val message2: String?,
    @Expose @SerializedName("post_payment_banner") val postPaymentMessage: String?
) : Serializable
