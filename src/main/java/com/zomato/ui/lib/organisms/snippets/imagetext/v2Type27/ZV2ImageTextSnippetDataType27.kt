/*
 * Turns a Gson-parsed Type27 image-text snippet into a model whose text, icon and stepper fields
 * are wrapped in Z types with fixed styles. The companion convert first edits its input, moving
 * each subtitle's prefix icon into a separate icon field, and then builds the new object from it.
 * It ends by copying base tracking data from the source. Other code reads the result through the
 * AnimationMarker, UniversalRvData, SpanLayoutProvider and ToggleRvData interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData

import com.zomato.ui.lib.data.interfaces.ToggleRvData
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider

/**
 * convert passes every argument by position, so reordering or inserting a parameter shifts values
 * without a compile error wherever neighbouring types match, such as the four IconData fields.
 */
class ZV2ImageTextSnippetDataType27(
    val imageData: ImageData? = null,
    val iconData: ZIconData? = null,
    val ratingData: RatingSnippetItemData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val stepper: ZStepperData? = null,
    val actionItemData: ActionItemData? = null,
    override val rightToggleButton: ToggleButtonData? = null,
    val topLeftTag: TagData? = null,
    val subtitleIcon: IconData? = null,
    val subtitle2Icon: IconData? = null,
    val subtitle3Icon: IconData? = null,
    val subtitle5Icon: IconData? = null,
    val tags: List<TagData>? = null,
    val gradientColorData: GradientColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var dummyTags: List<TagData>? = null,
    var dummySubtitle5: ZTextData? = null
) : BaseSnippetData(),
    AnimationMarker,
    UniversalRvData,
    SpanLayoutProvider,
    ToggleRvData {

    companion object {
        /**
         * The input object is changed, and its subtitles lose their prefix icons. Calling it again
         * on the same object gives the same icons, because the first call already filled the icon
         * fields.
         */
        fun convert(data: V2ImageTextSnippetDataType27): ZV2ImageTextSnippetDataType27 {
            // Move the subtitles' prefix icons into the separate icon fields
            data.subtitleIcon = (data.subtitleIcon ?: data.subtitleData?.prefixIcon)
            data.subtitle2Icon = (data.subtitle2Icon ?: data.subtitle2Data?.prefixIcon)
            data.subtitle3Icon = (data.subtitle3Icon ?: data.subtitle3Data?.prefixIcon)
            data.subtitle5Icon = (data.subtitle5Icon ?: data.subtitle5Data?.prefixIcon)

            // This clearing must come after the copying above, or the prefix icons would be lost.
            // It leaves each icon in one place only.
            data.subtitleData?.prefixIcon = null
            data.subtitle2Data?.prefixIcon = null
            data.subtitle3Data?.prefixIcon = null
            data.subtitle5Data?.prefixIcon = null

            // Titles are created white; subtitle4 and dummySubtitle5 are black, and the other
            // subtitles are grey 900.
            return ZV2ImageTextSnippetDataType27(
                data.imageData,
                ZIconData.create(data.iconData),
                data.ratingData,
                ZTextData.create(46, data.titleData, color = R.color.sushi_white),
                ZTextData.create(23, data.subtitleData, color = R.color.sushi_grey_900),
                ZTextData.create(23, data.subtitle2Data, color = R.color.sushi_grey_900),
                ZTextData.create(23, data.subtitle3Data, color = R.color.sushi_grey_900),
                ZTextData.create(23, data.subtitle4Data, color = R.color.sushi_black),
                ZTextData.create(23, data.subtitle5Data, color = R.color.sushi_grey_900),
                ZStepperData.fromStepperData(data.stepper, 20),
                data.clickAction,
                data.toggleButtonData,
                data.topLeftTag,
                data.subtitleIcon,
                data.subtitle2Icon,
                data.subtitle3Icon,
                data.subtitle5Icon,
                data.tags,
                data.gradientData,
                data.spanLayoutConfig,
                data.dummyTags,
                ZTextData.create(23, data.dummySubtitle5, color = R.color.sushi_black)
            ).apply {
                // This runs inside apply, so it acts on the new object, right after it is built.
                extractAndSaveBaseTrackingData(data)
            }
        }
    }
}
