package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.ZIconWithTextData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * This is a plain class, not a data class, so no equals, hashCode or copy are generated for it,
 * and its var fields can change after construction.
 */
class OrderPromo : BaseTrackingData(), UniversalRvData, Serializable {

    /**
     * Starts as false rather than null, but the nullable type still admits null, so compare with
     * == true.
     */
    @c("code_available")
    @a
    var codeAvailable: Boolean? = false

    /**
     * The string fields start non-null but are typed nullable, so null can still be assigned;
     * check before use.
     */
    @c("title")
    @a
    var title : String? = ""

    @c("sub_title")
    @a
    var subtitle: String? = ""

    /**
     * Holds a separate value from title and titleObj, and nothing here keeps them in sync.
     */
    @c("title1")
    @a
    var titleData: TextObject? = null

    @c("sub_title1")
    @a
    var subtitleData: TextObject? = null

    @c("image_obj")
    @a
    val imageData: ImageData? = null

    @c("voucher_code")
    @a
    var voucherCode: String? = ""

    @c("header_title")
    @a
    var heading: TextData? = null

    @c("subtitle1")
    @a
    var subtitle1: TextData? = null

    @c("image")
    @a
    var image: String? = ""

    @c("promo_image")
    @a
    var promoImage: String? = ""

    @c("tile_bg_color")
    @a
    var tileBgColor: ColorData? = null

    @c("tile_border_color")
    @a
    var tileBorderColor: ColorData? = null

    @c("border_color")
    @a
    val borderColor: ColorData? = null

    /**
     * Each instance gets its own fresh mutable list, but null can still replace it.
     */
    @c("terms")
    @a
    var terms: ArrayList<String>? = arrayListOf()

    @c("Button_sub_title")
    @a
    var buttonSubTitle: TextObject? = null

    @c("button_title")
    @a
    var buttonTitle: TextObject? = null

    @c("button_bg_color")
    @a
    var buttonBgColor: String? = ""

    @c("button_border_color")
    @a
    var buttonBorderColor: String? = ""

    @c("bg_colors")
    @a
    var gradientColorData: List<ColorData>? = null

    @c("subtitles_list")
    @a
    var verticalSubTitles: List<ZIconWithTextData>? = null

    @c("offer")
    @a
    var offer: BaseOfferData? = null

    @c("promo_action")
    @a
    var promoActionButton: ButtonData? = null

    @c("title_obj")
    @a
    var titleObj: TextData? = null
}
