/*
 * Holds the texts for a box, which are a title, a subtitle, a taxes line and two max-selection
 * error messages, plus an error background colour.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a private setter, so outside code can only read it, while JSON parsing sets
 * the backing fields directly through reflection.
 */
class BoxDetails : Serializable {
    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set

    @SerializedName("sub_title")
    @Expose
    var subTitle: TextData? = null
        private set

    @SerializedName("taxes_text")
    @Expose
    var taxesText: TextData? = null
        private set

    @SerializedName("max_selected_error_text")
    @Expose
    var maxSelectedErrorText: TextData? = null
        private set

    @SerializedName("max_selected_per_item_error_text")
    @Expose
    var maxSelectedPerItemErrorText: TextData? = null
        private set

    @SerializedName("error_bg_color")
    @Expose
    var errorBgColor: ColorData? = null
        private set
}
