/*
 * Gson-mapped image URL and message. Both default to null, so either may be omitted.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCDisableInfoMessage(
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
) : Serializable
