/*
 * Holds one pay-on-delivery option as read from JSON: an id, display texts with their colours, a
 * numeric status and an image URL.
 */
package payments.zomato.paymentkit.payondelivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ZPayOnDelivery(@Expose
                     @SerializedName("id")
                     val id: Int,
                     @Expose
                     @SerializedName("display_name")
                     val displayName: String?,
                     @Expose
                     @SerializedName("subtitle")
                     var subtitle: String?,
                     @Expose
                     @SerializedName("subtitle_color")
                     var subtitleColor: String?,
                     @Expose
                     @SerializedName("description")
                     var description: String?,
                     @Expose
                     @SerializedName("description_color")
                     val descriptionColor: String?,
                     @Expose
                     @SerializedName("status")
                     var status: Int?,
                     @Expose
                     @SerializedName("img_url")
                     var imageUrl: String?) : Serializable {


}
