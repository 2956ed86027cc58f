/*
 * Holds the parsed content of a bordered image-and-text snippet row: image, title, first subtitle,
 * background colour, click action and border colour. Unlike type 28, every property here is read
 * from JSON, with background and border colours arriving as bg_color and border_color. equals,
 * hashCode and toString are written out by hand over exactly these six properties, in constructor
 * order.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * bgColor is the only var, so it is the only property that can change after parsing.
 */
data class V2ImageTextSnippetDataType29(
    @Expose
    @SerializedName("image")
    val imageData: ImageData?,
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData?,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, AnimationMarker {

    /**
     * Equality depends only on the six constructor properties, so two rows with the same content
     * but different base-class state still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType29) return false
        return imageData == other.imageData &&
                title == other.title &&
                subtitle == other.subtitle &&
                bgColor == other.bgColor &&
                clickAction == other.clickAction &&
                borderColor == other.borderColor
    }

    /**
     * Same 31-multiplier fold as the other snippet classes, with null counted as 0. Because
     * bgColor is mutable and included, reassigning it changes the hash of an instance already
     * stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        return result
    }

    /**
     * borderColor is printed last, matching its position in the constructor.
     */
    override fun toString(): String =
        "" +
            "V2ImageTextSnippetDataType29(" +
            "imageData=$imageData, " +
            "title=$title, " +
            "subtitle=$subtitle, " +
            "bgColor=$bgColor, " +
            "clickAction=$clickAction, " +
            "borderColor=$borderColor" +
            ")"
}
