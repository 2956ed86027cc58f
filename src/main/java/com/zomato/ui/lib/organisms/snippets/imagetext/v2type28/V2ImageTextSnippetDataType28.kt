/*
 * Holds the parsed content of one image-and-text snippet row (image, title, first subtitle, click
 * action) plus a background colour and a span layout config. Only the first four properties carry
 * @Expose and @SerializedName, so a Gson instance that requires @Expose leaves bgColor and
 * spanLayoutConfig unset for code to fill in. equals, hashCode and toString are written out by
 * hand and replace the versions a data class would generate.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class V2ImageTextSnippetDataType28(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle1") val subtitle: TextData?,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : InteractiveBaseSnippetData(), UniversalRvData, BackgroundColorHolder, SpanLayoutProvider, AnimationMarker {

    /**
     * Only the six constructor properties are compared, so any state held in
     * InteractiveBaseSnippetData plays no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType28) return false
        return imageData == other.imageData &&
                title == other.title &&
                subtitle == other.subtitle &&
                clickAction == other.clickAction &&
                bgColor == other.bgColor &&
                spanLayoutConfig == other.spanLayoutConfig
    }

    /**
     * Folds each property's hash with a multiplier of 31, counting null as 0: with only title
     * non-null and hashing to 1, the result is 31^4 = 923521. bgColor and spanLayoutConfig are
     * var, so changing them alters the hash of an instance already stored in a hash-based
     * collection.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the properties in constructor order; the leading empty string only starts the
     * concatenation.
     */
    override fun toString(): String =
        "" +
            "V2ImageTextSnippetDataType28(" +
            "imageData=$imageData, " +
            "title=$title, " +
            "subtitle=$subtitle, " +
            "clickAction=$clickAction, " +
            "bgColor=$bgColor, " +
            "spanLayoutConfig=$spanLayoutConfig" +
            ")"
            
}
