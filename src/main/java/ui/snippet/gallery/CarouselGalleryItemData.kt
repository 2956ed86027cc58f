package ui.snippet.gallery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One item of a carousel gallery: the snippet type the server names and that snippet's data.
 */
data class CarouselGalleryItemData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val data: Any? = null
)
