/*
 * Describes the cart's location row, which Gson can fill from the serialized names or code can
 * build directly. The background color and separator flag are private vars behind explicit getters
 * and setters, so they can change after parsing.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only annotated fields map from JSON; hideSeparator has no Gson annotations, so code alone sets
 * it. isSticky is a nullable Boolean, so readers must handle null as well as true and false.
 */
class CartLocationData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("left_icon")
        @Expose
        val titleIconfont: IconData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        val subtitle2: TextData? = null,
        @SerializedName("right_button")
        @Expose
        val primaryaction: ButtonData? = null,
        @SerializedName("bg_color")
        @Expose
        private var backgroundColor: ColorData? = null,
        @SerializedName("is_pickup")
        @Expose
        val isPickup: Boolean = false,
        @SerializedName("show_address_on_top")
        @Expose
        val showAddressOnTop : Boolean = true,
        @SerializedName("left_image")
        @Expose
        val leftImage: ImageData? = null,
        @SerializedName("is_sticky")
        @Expose
        val isSticky: Boolean? = false,
        private var hideSeparator : Boolean = false

) : UniversalRvData {

    /**
     * Returns the parsed or last-set color, which may be null.
     */
    fun getBackgroundColor(): ColorData? {
        return backgroundColor
    }

    /**
     * Overwrites the color in place; passing null clears it.
     */
    fun setBackgroundColor(backgroundColor: ColorData?) {
        this.backgroundColor = backgroundColor
    }

    /**
     * Reads the flag that only code sets.
     */
    fun getHideSeparator(): Boolean{
        return hideSeparator
    }

    /**
     * Changes the flag on the existing instance.
     */
    fun setHideSeparator(hideSeparator: Boolean) {
        this.hideSeparator = hideSeparator
    }
}
