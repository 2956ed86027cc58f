package app.snippet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Holds an image, a title and an action button. Image and title default to null, but Kotlin
 * callers must pass actionButton explicitly because it has no default.
 */
data class BGLayoutType3Data(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("action_button") @Expose val actionButton: ButtonData?
)
