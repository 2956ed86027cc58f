package app.snippet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Holds an optional action button and a list of subtitle lines, any of which may be absent in the
 * JSON.
 */
data class BGLayoutType1Data(
    @SerializedName("action_button") @Expose val actionButton: ButtonData?,
    @SerializedName("vertical_subtitles") @Expose val multiLineModel: List<MultiLineModel>?,
)
