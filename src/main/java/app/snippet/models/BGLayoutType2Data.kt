package app.snippet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Holds an optional image plus a mutable newWidth. newWidth keeps Int.MIN_VALUE until some caller
 * assigns it.
 */
data class BGLayoutType2Data(
    @SerializedName("image") @Expose val image: ImageData? = null,
    var newWidth: Int = Int.MIN_VALUE
)
