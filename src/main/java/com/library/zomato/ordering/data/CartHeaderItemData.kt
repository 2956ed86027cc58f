/*
 * Holds the data for header rows and their container, read from JSON through Gson, where each
 * @SerializedName key fills the property it annotates. Each row is a CartHeaderItemData, and
 * Container groups a list of them under a title, with optional right-side buttons and a flag about
 * hiding the location header. Both classes are Serializable, so they can be passed whole as
 * serialized objects.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves null and readers must check each
 * one. Some JSON keys differ from the property names: button fills rightActionButton and
 * subtitle1_checkbox fills checkboxData. Only action, rightImage and bottomButton are var, so
 * these three can be replaced after parsing.
 */
data class CartHeaderItemData(
    @SerializedName("left_icon") @Expose val leftIcon: IconData?,
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData?,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData?,
    @SerializedName("button") @Expose val rightActionButton: ButtonData?,
    @SerializedName("click_action") @Expose var action: ActionItemData?,
    @SerializedName("left_image") @Expose val leftImage: ImageData?,
    @SerializedName("right_image") @Expose var rightImage: ImageData?,
    @SerializedName("bottom_button") @Expose var bottomButton: ButtonData?,
    @SerializedName("subtitle1_checkbox") @Expose val checkboxData: CheckBoxData?,
    @SerializedName("subtitle1_icon") @Expose val subtitle1Icon: IconData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?
) : Serializable {

    /**
     * shouldHideLocationHeader is a Boolean? that defaults to false in Kotlin, but callers should
     * still treat a null value the same way they treat false.
     */
    data class Container(
        @SerializedName("title") @Expose val title: TextData?,
        @SerializedName("right_buttons") @Expose val rightButtons: List<ButtonDataWithActionType>?,
        @SerializedName("items") @Expose val items: ArrayList<CartHeaderItemData>?,
        @SerializedName("should_hide_location_header") @Expose val shouldHideLocationHeader: Boolean? = false
    ) : Serializable

}
