/*
 * Holds the parsed content of a selectable image-and-text snippet: image, title, tap action and a
 * raw post body string. Gson fills the fields tagged @Expose from the JSON keys named in
 * @SerializedName. The other fields are set by code and hold state for the list rather than server
 * content. These include the overlay shown while selected, the spacing, the span layout, the
 * selection flag and an optional id. Through the interfaces, shared list code can read the click
 * action, spacing and selection state without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.uikit.atomic.base.data.interfaces.SelectableHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, isSelected, selectedOverLayConfig and id count in equals and
 * hashCode. Toggling selection therefore makes an item compare unequal to its earlier copy.
 * isSelected defaults to false and id to null when they are left out of a constructor call.
 */
data class V2ImageTextSnippetDataType38(
        @Expose @SerializedName("image") override val imageData: ImageData?,
        @Expose @SerializedName("post_body") val postBody: String?,
        @Expose @SerializedName("title") override val titleData: TextData?,
        @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
        var selectedOverLayConfig: SelectedOverlayData?,
        override val spacingConfiguration: SpacingConfiguration?,
        override var isSelected: Boolean? = false,
        override var spanLayoutConfig: SpanLayoutConfig?,
        var id: Int? = null
): InteractiveBaseSnippetData(), ImageDataHolder, UniversalRvData, AnimationMarker, SpacingConfigurationHolder, SpanLayoutProvider, TitleDataHolder, ClickActionHolder, SelectableHolder
