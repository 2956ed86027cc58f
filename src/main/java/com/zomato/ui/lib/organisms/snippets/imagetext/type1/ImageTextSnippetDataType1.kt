/*
 * Holds the data for one list snippet made of an image, a title, an optional tag and a click
 * action. Gson fills the annotated properties from the JSON keys "image", "title", "click_action",
 * "id", "is_inactive" and "tag", while spanLayoutConfig and bgColor have no key annotation. The
 * implemented interfaces let list code read the image, title, tag, colour, id, inactivity, span
 * and spacing through shared contracts. Span size is worked out by passing the whole object to
 * ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.auth.social.ListUtils
import app.recycler.decor.BottomSpacing
import app.ui.provider.InactivityAware
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTitleProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.ItemSpanProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataHolder

/**
 * As a data class, equals, hashCode and copy use only these constructor properties, so two
 * snippets with different bottom spacing still compare equal, and a copy starts with the body
 * fields at false and 0.
 */
data class ImageTextSnippetDataType1(
    @Expose @SerializedName(value = "image")
    override val imageData: ImageData?,
    @Expose @SerializedName(value = "title")
    override val titleData: TextData?,
    @Expose @SerializedName(value = "click_action")
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    @Expose @SerializedName(value = "id")
    override val id: String? = null,
    @Expose @SerializedName(value = "is_inactive")
    override val isInactive: Boolean = false,
    @Expose @SerializedName(value = "tag")
    override var tagData: TagData? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    ItemSpanProvider,
    ImageTitleProvider,
    AnimationMarker,
    BackgroundColorHolder,
    SpanLayoutProvider,
    IdentifiableRvData,
    InactivityAware,
    TagDataHolder,
    BottomSpacing {

    /**
     * Bottom spacing state required by BottomSpacing; it has no JSON annotation and starts as not
     * initialised.
     */
    override var isBottomPaddingInit: Boolean = false

    /**
     * Starts at zero spacing until something assigns it.
     */
    override var bottomSpacing: Int = 0

    /**
     * Returns whatever ListUtils.getItemSpan works out for this snippet and the caller's default
     * span size.
     */
    override fun getItemSpan(defaultSpanSize: Int) =
        ListUtils.getItemSpan(this, defaultSpanSize)
}
