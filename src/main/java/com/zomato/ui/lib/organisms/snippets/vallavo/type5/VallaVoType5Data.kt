/*
 * Holds the parsed data for one snippet of this type, which Gson fills from the JSON keys named in
 * each @SerializedName. It reads only the fields marked @Expose. These cover text lines, left and
 * right images, a button, a background colour or gradient, top and bottom separators, a nested
 * bottom item, a sticky view and a click action. Two constructor fields have no JSON key and hold
 * mutable state only.
 */
package com.zomato.ui.lib.organisms.snippets.vallavo.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

import app.recycler.decor.StickOnTopProvider
import app.recycler.decor.StickyViewDataProvider
import app.recycler.decor.LoadAnimationState
import app.ui.rv.AnimationMarker
import ui.kit.core.atom.utils.providers.TextAndActionProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * subtitleData is the only parameter without a default, so every Kotlin caller must pass it.
 * isAlreadyAnimated and viewPossibleHeight have no JSON key and are vars, so they can be set after
 * parsing. viewPossibleHeight starts at Int.MIN_VALUE instead of null, and shouldAnimateOnLoad is
 * a var as well. The overridden fields satisfy the provider and animation interfaces, so this one
 * object serves all of those consumers.
 */
data class VallaVoType5Data(
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("bottom_item") val bottomItem: SnippetResponseData? = null,
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("should_animate_on_load") override var shouldAnimateOnLoad: Boolean? = false,
    @Expose @SerializedName("should_stick_on_top") override val shouldStickOnTop: Boolean? = false,
    @Expose @SerializedName("sticky_view") override val stickyViewData: SnippetResponseData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override var isAlreadyAnimated: Boolean = false,
    override var viewPossibleHeight: Int? = Int.MIN_VALUE,
) : InteractiveBaseSnippetData(),
    TextAndActionProvider,
    StickOnTopProvider,
    StickyViewDataProvider,
    AnimationMarker,
    LoadAnimationState,
    UniversalRvData
