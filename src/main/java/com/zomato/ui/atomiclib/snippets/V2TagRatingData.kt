/*
 * Holds a rating tag's appearance: title and subtitle through TitleSubtitleHolder, background and
 * border colours, a right icon, an underline flag and a size string. Gson fills the mutable
 * properties by key. Any property whose key is absent keeps its null initial value.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder

import java.io.Serializable

class V2TagRatingData : TitleSubtitleHolder, Serializable {

    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null

    @SerializedName("right_icon")
    @Expose
    var iconData: IconData? = null

    @SerializedName("show_underline")
    @Expose
    var showUnderline: Boolean? = null

    /**
     * tagSize is kept as a raw string, and no allowed values are checked here.
     */
    @SerializedName("size")
    @Expose
    var tagSize: String? = null

}
