/*
 * Builds the display model for a type-22 image-text snippet from its V2 data. The companion
 * factory converts the V2 icon, image and text fields into their Z-prefixed forms with default
 * colors, copies the remaining fields unchanged, and then copies base tracking data from the
 * source. It also changes the source: each subtitle prefix icon it reads is set to null on the
 * input, so a second call on the same object yields null subtitle icons.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.zomato.ui.lib.data.interfaces.ToggleRvData
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Holds the converted fields for display, with each content field nullable. spanLayoutConfig has
 * no default and must always be passed, even as null. marginLayoutConfig is mutable and falls back
 * to a fresh LayoutConfigData.
 */
data class ZV2ImageTextSnippetDataType22(
    val iconData: ZIconData? = null,
    val tagData: TagData? = null,

    val imageData: ZImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    override val rightToggleButton: ToggleButtonData? = null,
    val clickAction: ActionItemData? = null,
    val subtitleIcon: IconData? = null,
    val subtitle2Icon: IconData? = null,
    val subtitle3Icon: IconData? = null,
    val subtitle5Icon: IconData? = null,
    val tags: List<TagData>? = null,
    val gradientColorData: GradientColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    var marginLayoutConfig: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), UniversalRvData, AnimationMarker, SpacingConfigurationHolder, SpanLayoutProvider,
    ToggleRvData {

    companion object {
        /**
         * Takes the V2 data and a margin config and returns the converted snippet. The steps run
         * in order: read the icons, clear them on the source, convert the fields, build the
         * snippet, then copy tracking data.
         */
        fun fromV2Data(data: V2ImageTextSnippetDataType22, marginLayoutConfig: LayoutConfigData): ZV2ImageTextSnippetDataType22 {
            // Prefix icons are taken out of the text data and kept as separate icons
            val subtitleIcon = data.subtitleData?.prefixIcon
            val subtitle2Icon = data.subtitle2Data?.prefixIcon
            val subtitle3Icon = data.subtitle3Data?.prefixIcon
            val subtitle5Icon = data.subtitle5Data?.prefixIcon
            // Clearing must come after the reads above, or the icons would be lost. The text
            // objects built below then get subtitle data whose prefix icon is null.
            data.subtitleData?.prefixIcon = null
            data.subtitle2Data?.prefixIcon = null
            data.subtitle3Data?.prefixIcon = null
            data.subtitle5Data?.prefixIcon = null
            // The let block means the conversion runs only when an icon is present, so a missing
            // icon stays null.
            val iconData: ZIconData? = data.iconData?.let { iconData ->
                ZIconData.fromIconData(iconData)
            }
            val tagData: TagData? = data.tagData
            // When the image has no color of its own, sushi_grey_100 is passed as the fallback.
            val zImageData = ZImageData.create(data.imageData, defaultColor = R.color.sushi_grey_100)
            // The first argument differs by field: 34 for the title, 23 for subtitles 1, 2, 4 and
            // 5, and 12 for subtitle 3.
            val titleData = ZTextData.Companion.create(34, data.titleData)
            val subtitleData = ZTextData.Companion.create(23, data.subtitleData,
                color = R.color.sushi_grey_900,
            )
            val subtitleData2 = ZTextData.Companion.create(23, data.subtitle2Data,
                color = R.color.sushi_grey_900,
            )
            // Unlike subtitles 1, 2 and 4, which pass sushi_grey_900, subtitle 3 passes
            // sushi_black.
            val subtitleData3 = ZTextData.Companion.create(12, data.subtitle3Data,
                color = R.color.sushi_black,
            )
            val subtitleData4 = ZTextData.Companion.create(23, data.subtitle4Data,
                color = R.color.sushi_grey_900,
            )
            // No color is passed here, so create's own default is used.
            val subtitleData5 = ZTextData.Companion.create(23, data.subtitle5Data)
            // These fields are reused from the source as they are, not converted. The toggle and
            // gradient are renamed to rightToggleButton and gradientColorData.
            val rightToggleButton: ToggleButtonData? = data.toggleButtonData
            val clickAction: ActionItemData? = data.clickAction
            val tags: List<TagData>? = data.tags
            val gradientColorData: GradientColorData? = data.gradientData
            val spanLayoutConfig: SpanLayoutConfig? = data.spanLayoutConfig
            val snippetData = ZV2ImageTextSnippetDataType22(
                iconData = iconData,
                tagData = tagData,
                imageData = zImageData,
                titleData = titleData,
                subtitleData = subtitleData,
                subtitle2Data = subtitleData2,
                subtitle3Data = subtitleData3,
                subtitle4Data = subtitleData4,
                subtitle5Data = subtitleData5,
                rightToggleButton = rightToggleButton,
                clickAction = clickAction,
                subtitleIcon = subtitleIcon,
                subtitle2Icon = subtitle2Icon,
                subtitle3Icon = subtitle3Icon,
                subtitle5Icon = subtitle5Icon,
                tags = tags,
                gradientColorData = gradientColorData,
                spanLayoutConfig = spanLayoutConfig,
                marginLayoutConfig = marginLayoutConfig
            )
            // Runs after construction because it needs the finished snippet to store the tracking
            // data read from the source.
            snippetData.extractAndSaveBaseTrackingData(data)
            return snippetData
        }
    }
}
