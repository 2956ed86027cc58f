/*
 * Describes a type-60 image-text snippet parsed from JSON, with a title, two tags, colours, a
 * click action, a left image and a nested right container. Generic list and snippet code reads its
 * values through the holder interfaces it implements, and the data-class equality compares the
 * parsed fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.app.ui.atoms.data.interfaces.ActionImageHolder
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.app.ui.atoms.data.interfaces.RightContainerHolder
import com.app.ui.atoms.data.interfaces.StyleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the primary-constructor properties count in the generated equals, hashCode and copy, so any
 * state held in InteractiveBaseSnippetData is ignored when two instances are compared. "tag1"
 * fills the interface's tagData, while "tag2" goes only to tagData2, which no listed interface
 * exposes. bgColor and borderColor are var, so they can be changed after parsing.
 */
data class V2ImageTextSnippetType60Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("tag1")
    @Expose
    override val tagData: TagData? = null,
    @SerializedName("tag2")
    @Expose
    val tagData2: TagData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("right_container")
    @Expose
    val rightContainer: SnippetType3RightContainerData? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    ActionImageHolder,
    AnimationMarker,
    StyleHolder,
    RightContainerHolder,
    BackgroundColorHolder
