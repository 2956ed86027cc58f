/*
 * Gson model for a bottom block: title and subtitle text, plus an optional background color and
 * button data. Only Kotlin callers get the null defaults.
 */
package app.showcase.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.ButtonItems

data class ShowcaseBottomItems(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("button_data") val buttonItems: ButtonItems? = null
)
