/*
 * Holds a banner's texts, subtitle subtext colour, background image and an optional nested bottom
 * sheet, which Gson reads through the serialized names.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BannerData(
    val id: Long,
    val aspectRatio: Float,
    @Expose @SerializedName("title")
    val title: String? = null,

    @Expose @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose @SerializedName("subtitle_subtext")
    val subtitleSubtext: String? = null,

    @Expose @SerializedName("subtitle_subtext_colour")
    val subtitleSubtextColour: String? = null,

    @Expose @SerializedName("bg_image")
    var bgImageUrl: String? = null,

    @Expose @SerializedName("bottom_sheet_data")
    val bottomSheetResponseWrapper: BottomSheetResponseWrapper? = null

) : Serializable
