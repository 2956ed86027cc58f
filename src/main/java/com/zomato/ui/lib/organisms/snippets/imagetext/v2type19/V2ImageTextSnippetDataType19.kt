/*
 * Holds the data for one image-and-text snippet, built by Gson from JSON: the annotated fields
 * take their keys from the SerializedName values, and remove_elevation is also filled from
 * should_hide_shadow. The class fills several holder and marker interfaces by overriding
 * subtitleData, tagData, clickAction and spanLayoutConfig, so shared code can read these without
 * knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.R
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.TagDataHolder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataHolder
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder

/**
 * The var fields below carry no JSON key annotation and are mutable, so code can set them after
 * parsing. The min-line counts default to Int.MIN_VALUE, which no real line count can equal.
 * Because this is a data class, equals and hashCode include these vars, so changing one also
 * changes equality and the hash.
 */
data class V2ImageTextSnippetDataType19(
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData?,
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,
    @SerializedName("tag")
    @Expose
    override val tagData: TagData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("bottom_image")
    @Expose
    val bottomImageData: ImageData?,
    @SerializedName("remove_elevation", alternate = ["should_hide_shadow"])
    @Expose
    val removeElevation: Boolean? = null,
    @SerializedName("should_hide_border")
    @Expose
    val removeBorder: Boolean? = null,
    @SerializedName("remove_corner_radius")
    @Expose
    val removeCornerRadius: Boolean? = null,
    var shouldTagInvisible: Boolean = true,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    var bottomTagRadiusEqualToHeight: Boolean? = null,
    var bottomTagMultiTagViewTagType: Int? = null,
    var titlePaddingLayoutConfigData: LayoutConfigData = LayoutConfigData(
        0, 0, 0, 0, R.dimen.sushi_spacing_macro, 0, 0, 0, 0, 0
    ),
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), AccordionPayloads, TagDataHolder, UniversalRvData,
    AnimationMarker, VisibleCardsHolder, SubtitleDataHolder, SpanLayoutProvider
