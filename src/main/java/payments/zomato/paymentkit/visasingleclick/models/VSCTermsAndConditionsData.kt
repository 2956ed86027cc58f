/*
 * Gson-mapped title and link for terms and conditions; the url key fills termsUrl.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCTermsAndConditionsData(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("url") val termsUrl: String?
) : Serializable
