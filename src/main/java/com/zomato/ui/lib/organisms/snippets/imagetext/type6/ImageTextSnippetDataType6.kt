/*
 * Describes one image-with-text list item read from JSON by Gson: an image, a title, two
 * subtitles, a click action and a flag about hiding a gradient, plus layout, background and
 * spacing settings. Its interfaces let shared list and snippet code read these values without
 * knowing this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTextDataHolder
import uikit.atomic.lib.common.data.interfaces.SpacingProvider
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider

/**
 * Only the six annotated properties map to JSON keys, and each is nullable, so a missing key
 * leaves it null. The three mutable vars lack Expose, so a Gson instance that requires Expose
 * skips them and leaves them to be set after parsing. As a data class, its equality and copy cover
 * all nine properties.
 */
data class ImageTextSnippetDataType6(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData?,
    @SerializedName("hide_gradient") @Expose val shouldHideGradient: Boolean?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration?
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    ImageTextDataHolder,
    SpacingProvider,
    AnimationMarker,
    BackgroundColorHolder,
    SpanLayoutProvider,
    SpacingConfigurationHolder
