/*
 * Holds the UPI collect option as Gson reads it. It is Serializable so it can travel between
 * screens. Every field except vpaID is nullable.
 */
package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Pay by a UPI collect request to an id the user types in. */
open class ZUPICollect : Serializable {
    @Expose @SerializedName("title") var title: String? = null
    @Expose @SerializedName("subtitle") var subtitle: String? = null
    @Expose @SerializedName("image_url") var imageUrl: String? = null
    @Expose @SerializedName("status") var status: Int? = null
    @Expose @SerializedName("name") var name: String? = null
    /**
     * This is a non-null Long that starts at 0, so an answer without vpa_id leaves it at 0 rather
     * than null.
     */
    @Expose @SerializedName("vpa_id") var vpaID: Long = 0
    @Expose @SerializedName("subtitle_color") var subtitleColor: String? = null
    @Expose @SerializedName("description") var description: String? = null
    @Expose @SerializedName("description_color") var descriptionColor: String? = null
}
