package app.snippet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Holds one subtitle line, with its label and the padding below it. Either value may be missing.
 */
data class MultiLineModel(
    @SerializedName("bottom_padding") @Expose val bottomPadding: Int?,
    @SerializedName("label") @Expose val textData: TextData?,
)
