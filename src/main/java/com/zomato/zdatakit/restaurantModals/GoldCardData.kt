/*
 * Holds a card's display text, copy code, button action, image and per-element colours as plain
 * strings that Gson fills from the JSON keys named in each @SerializedName. Every field starts as
 * an empty string, so a key missing from the payload leaves "" rather than null. The class is open
 * so it can be subclassed, and Serializable so it can be passed along whole.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class GoldCardData : Serializable {
    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("subtitle")
    @Expose
    var subtitle: String = ""

    @SerializedName("share_text")
    @Expose
    var shareText: String = ""

    /**
     * Holds the raw code string exactly as received, with no parsing or checking here.
     */
    @SerializedName("code")
    @Expose
    var code: String = ""

    @SerializedName("bg_color")
    @Expose
    var bgColor: String = ""

    @SerializedName("tap_to_copy")
    @Expose
    var tapToCopy: String = ""

    @SerializedName("button_type")
    @Expose
    var buttonType: String = ""

    @SerializedName("button_title")
    @Expose
    var buttonTitle:  String = ""

    @SerializedName("button_link")
    @Expose
    var buttonLink:  String = ""

    @SerializedName("image")
    @Expose
    var image: String = ""

    @SerializedName("title_color")
    @Expose
    var titleColor: String = ""

    @SerializedName("subtitle_color")
    @Expose
    var subtitleColor: String = ""

    @SerializedName("code_color")
    @Expose
    var codeColor: String = ""

    @SerializedName("tap_to_copy_color")
    @Expose
    var tapToCopyColor: String = ""

    /**
     * Each colour is kept as an unparsed string, so whatever reads these fields must turn them
     * into real colours.
     */
    @SerializedName("button_bg_color")
    @Expose
    var buttonBgColor: String = ""

    @SerializedName("button_title_color")
    @Expose
    var buttonTitleColor: String = ""


}
