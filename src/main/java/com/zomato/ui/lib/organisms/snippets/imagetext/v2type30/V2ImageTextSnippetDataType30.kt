/*
 * Holds one image-and-text snippet item read from JSON by Gson, with each key mapped to a property
 * by its @SerializedName. It is used through the interfaces it implements: text, click action,
 * background color, animation marking and span layout. Layout asks it for a span through
 * getItemSpan, which hands the item to the span utility.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import app.ui.data.TextDataProvider
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.auth.social.ListUtils as SpanUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

data class V2ImageTextSnippetDataType30(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData?,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("button") @Expose val button: ButtonData?,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), TextDataProvider, ClickActionProvider, UniversalRvData,
    AnimationMarker, BackgroundColorHolder, SpanLayoutProvider {

    // Span is resolved from this item's span layout config for the given column count.
    override fun getItemSpan(pageColumnCount: Int): Int {
        // SpanUtils is an alias for ListUtils. This passes the item itself, so the helper can read
        // its spanLayoutConfig through SpanLayoutProvider.
        return SpanUtils.calculateItemSpan(this, pageColumnCount)
    }
}
