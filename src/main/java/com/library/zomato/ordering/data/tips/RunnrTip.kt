package com.library.zomato.ordering.data.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The cart's rider tip section: its title and subtitles, the amounts offered, the tip the server
 * suggests, the currency they are shown in, and its "save tip" checkbox.
 */
class RunnrTip : Serializable {
    @SerializedName("default_tip_amount")
    @Expose
    var defaultTipAmount: Int? = null

    @SerializedName("save_tip_checkbox")
    @Expose
    var saveTipCheckBox: CheckBoxData? = null

    @SerializedName("title_object")
    @Expose
    var titleObject: TextData? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subTitle: String? = null

    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null

    @SerializedName("tip_amount")
    @Expose
    var tipAmount: List<Double>? = null

    @SerializedName("currency")
    @Expose
    var currency: TipCurrency = TipCurrency()

    @SerializedName("image")
    @Expose
    var image: ImageData? = null

    @SerializedName("tip_popup")
    @Expose
    var tipPopup: PopupObject? = null

    @SerializedName("allow_increment")
    @Expose
    var allowIncrement: Boolean? = null

    @SerializedName("tip_buttons")
    @Expose
    var tipButtons: List<ButtonData>? = null

    /** Whether the user may raise the tip past the amounts offered (allowed unless the answer says not). */
    fun shouldAllowIncrement(): Boolean = allowIncrement ?: true

    /** The tip's currency symbol, and "suffix" when it follows the amount. */
    class TipCurrency : Serializable {
        @SerializedName("symbol")
        @Expose
        var symbol: String? = null

        @SerializedName("affix")
        @Expose
        var affix: String? = null
    }
}
