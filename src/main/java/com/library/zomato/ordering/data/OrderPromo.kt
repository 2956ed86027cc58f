/*
 * Mutable Gson model for one promo entry that carries BaseTrackingData and can sit wherever
 * UniversalRvData is expected. Text arrives in three shapes under separate JSON keys: plain
 * strings, TextObject and TextData. Readers must use the field whose key the payload actually
 * sends. Colors likewise come either as ColorData or as raw strings.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.ZIconWithTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderPromo : BaseTrackingData(), UniversalRvData, Serializable {

    /**
     * When its key is absent, this starts as false, the plain strings start empty and terms starts
     * as an empty list, because Gson runs the no-arg constructor and these initializers; an
     * explicit JSON null still sets the field to null.
     */
    @SerializedName("code_available")
    @Expose
    var codeAvailable: Boolean? = false

    @SerializedName("title")
    @Expose
    var title : String? = ""

    @SerializedName("sub_title")
    @Expose
    var subtitle: String? = ""

    @SerializedName("title1")
    @Expose
    var titleData: TextObject? = null

    @SerializedName("sub_title1")
    @Expose
    var subtitleData: TextObject? = null

    @SerializedName("image_obj")
    @Expose
    val imageData: ImageData? = null

    @SerializedName("voucher_code")
    @Expose
    var voucherCode: String? = ""

    @SerializedName("header_title")
    @Expose
    var heading: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null

    @SerializedName("image")
    @Expose
    var image: String? = ""

    @SerializedName("promo_image")
    @Expose
    var promoImage: String? = ""

    @SerializedName("tile_bg_color")
    @Expose
    var tileBgColor: ColorData? = null

    @SerializedName("tile_border_color")
    @Expose
    var tileBorderColor: ColorData? = null

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null

    @SerializedName("terms")
    @Expose
    var terms: ArrayList<String>? = arrayListOf()

    /**
     * This key starts with a capital B, and Gson matches keys case-sensitively, so a payload that
     * sends button_sub_title leaves this field null.
     */
    @SerializedName("Button_sub_title")
    @Expose
    var buttonSubTitle: TextObject? = null

    @SerializedName("button_title")
    @Expose
    var buttonTitle: TextObject? = null

    /**
     * These two colors are held as raw strings, unlike the ColorData tile colors, so nothing here
     * checks their format.
     */
    @SerializedName("button_bg_color")
    @Expose
    var buttonBgColor: String? = ""

    @SerializedName("button_border_color")
    @Expose
    var buttonBorderColor: String? = ""

    /**
     * Read from bg_colors, this keeps the same order as the JSON array.
     */
    @SerializedName("bg_colors")
    @Expose
    var gradientColorData: List<ColorData>? = null

    @SerializedName("subtitles_list")
    @Expose
    var verticalSubTitles: List<ZIconWithTextData>? = null

    @SerializedName("offer")
    @Expose
    var offer: BaseOfferData? = null

    @SerializedName("promo_action")
    @Expose
    var promoActionButton: ButtonData? = null

    @SerializedName("title_obj")
    @Expose
    var titleObj: TextData? = null
}
