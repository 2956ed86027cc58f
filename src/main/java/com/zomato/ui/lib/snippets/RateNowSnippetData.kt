/*
 * Gson model for a rate-now snippet: background color, title, button, rating label and a list of
 * rating items, each optional and null when its key is missing. The companion constants hold the
 * JSON keys, and the button property reads the singular "button" key. It implements Serializable
 * so the whole object can be written to a Serializable stream.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

data class RateNowSnippetData(
    @SerializedName(BG_COLOR) @Expose val bgColor: ColorData? = null,
    @SerializedName(TITLE) @Expose val title: TextData? = null,
    @SerializedName(BUTTONS) @Expose val button: ButtonData? = null,
    @SerializedName(RATING_LABEL) @Expose val ratingLabel: TextData? = null,
    @SerializedName(RATING_SNIPPETS) @Expose
    val ratingSnippetItemDataList: List<RatingSnippetItemData>? = null
) : Serializable {
    companion object {
        const val BG_COLOR = "bg_color"
        const val TITLE = "title"
        const val RATING_LABEL = "rating_label"
        const val RATING_SNIPPETS = "rating_snippets"
        const val BUTTONS = "button"

    }
}
