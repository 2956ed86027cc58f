/*
 * Holds one image-and-title snippet that Gson fills from the JSON keys named in its annotations.
 * Fields without annotations cover layout and colour. It fills the holder interfaces by overriding
 * their properties, and it answers grid span requests by passing itself and the layout config to
 * ListUtils.getSpanForItem.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleHolder

/**
 * isSelected and checkable are var constructor properties of a data class, so changing them in
 * place also changes equals and hashCode. spanLayoutConfig, bgColor and minLinesCount carry no
 * Gson annotations.
 */
data class ImageTextSnippetDataType9(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean = false,
    @SerializedName("is_checkable")
    @Expose
    var checkable: Boolean = false,
    @SerializedName("value")
    @Expose
    val value: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var minLinesCount: Int = 1
) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, TitleHolder, AnimationMarker, BackgroundColorHolder, SpanLayoutProvider {

    /**
     * This method does not compute the span itself; the whole instance and layoutConfig go to
     * ListUtils, which returns the result.
     */
    override fun getItemSpan(layoutConfig: Int) = ListUtils.getSpanForItem(this, layoutConfig)
}
