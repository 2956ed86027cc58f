/*
 * Serializable header model holding a title, a subtitle and a background image URL read from the
 * JSON key bg_image.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderData(
        @Expose
        @SerializedName("title")
        val title: String?,

        @Expose
        @SerializedName("subtitle")
        val subtitle: String?,

        @Expose
        @SerializedName("bg_image")
        var bgImageUrl: String?
    ): Serializable
