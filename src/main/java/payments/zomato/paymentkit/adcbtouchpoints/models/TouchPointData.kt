package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Bank touch-point offer shown on the payment pages: a title, a subtitle and an image.
 */
open class TouchPointData : Serializable {
    @Expose @SerializedName("title") var title: String? = null
    @Expose @SerializedName("subtitle") var subtitle: String? = null
    @Expose @SerializedName("image_url") var imageUrl: String? = null
}
