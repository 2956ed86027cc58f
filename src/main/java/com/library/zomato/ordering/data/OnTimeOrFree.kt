/*
 * Models a promotional card read from JSON. It has colors, a tag, texts, an image, a button, a
 * popup and a nested bottom container. Most fields have private setters, so other code only reads
 * them while Gson fills the backing fields. itemName, cost, checkbox selection and checkbox
 * animation stay publicly writable after parsing.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class OnTimeOrFree {

    @SerializedName("bg_color")
    @Expose
    var bgColor : ColorData? = null
        private set

    @SerializedName("top_tag")
    @Expose
    var topTag : TagData? = null
        private set

    @SerializedName("title")
    @Expose
    var title : TextData? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle : TextData? = null
        private set

    @SerializedName("right_label")
    @Expose
    var rightLabel : TextData? = null
        private set

    /**
     * The JSON key "right_image" fills this field even though the property is named image.
     */
    @SerializedName("right_image")
    @Expose
    var image : ImageData? = null
        private set

    @SerializedName("button")
    @Expose
    var button : ButtonData? = null
        private set

    /**
     * Read from the "popup" key.
     */
    @SerializedName("popup")
    @Expose
    var applyPopupObj: PopupObject? = null
        private set

    @SerializedName("type")
    @Expose
    var type : String? = null
        private set

    @SerializedName("item_name")
    @Expose
    var itemName: String? = null


    @SerializedName("bottom_container")
    @Expose
    var bottomContainer: BottomContainer? = null
        private set

    @SerializedName("cost")
    @Expose
    var cost: Double? = null

    /**
     * Null here means the key was absent, which differs from an explicit false.
     */
    @SerializedName("is_check_box_selected")
    @Expose
    var checkBoxSelected: Boolean? = null

    @SerializedName("should_animate_checkbox")
    @Expose
    var shouldAnimateCheckbox: Boolean? = null

    /**
     * Non-null with a default of false, so a missing key leaves it false instead of null.
     */
    @SerializedName("should_disable_tour")
    @Expose
    var shouldDisableTour: Boolean = false
        private set

    /**
     * A tappable strip at the card's bottom with text, colors, a right button and a left image.
     * The click-action annotations sit on the backing field, where Gson reads them, and the
     * property overrides the ClickActionProvider member.
     */
    data class BottomContainer(@SerializedName("title") @Expose val title: TextData? = null,
                          @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
                          @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
                          @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
                          @field:SerializedName("click_action") @field:Expose override var clickAction: ActionItemData? = null
        ): BaseTrackingData(), Serializable, ClickActionProvider
}
