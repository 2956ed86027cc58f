/*
 * Holds a type-16 image-text snippet as read from JSON by Gson, with each @Expose field filled
 * from the key named in its @SerializedName. Every field except multiTagData has a default.
 * ZV2ImageTextSnippetDataType16.fromNetworkData reads every field here to build the UI model, and
 * the subtitle's prefix image becomes a separate subtitle image there.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.MultiTagData
import app.ui.rv.AnimationMarker
import shared.ui.kit.atomic.data.cards.ItemCardHolder
import shared.ui.kit.atomic.data.cards.ItemCardModel
import app.ui.kit.lib.organisms.snippets.interfaces.MultiTagContainerData
import java.io.Serializable

/**
 * The image, title, subtitle and multi tag fields override members of the implemented interfaces.
 * subTitleExtraLineCount is the only var and has no JSON annotations, and it is passed unchanged
 * into the UI model's subTitleLineCount.
 */
data class V2ImageTextSnippetDataType16(
    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose @SerializedName("multi_tag")
    override val multiTagData: MultiTagData?,
    @Expose @SerializedName("bottom_container")
    val bottomContainer: V2ImageTextSnippetType16BottomContainerData? = null,
    @Expose @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    // Int.MIN_VALUE marks that no extra line count was set
    var subTitleExtraLineCount: Int = Int.MIN_VALUE
) : BaseSnippetData(), Serializable, UniversalRvData, AnimationMarker, ItemCardHolder, ItemCardModel, MultiTagContainerData
