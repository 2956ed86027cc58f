/*
 * Holds the display model for an image-and-text snippet with a title, three subtitles, a button, a
 * separator, colors, corner shape and spacing, and builds it from a network model through a
 * companion factory. The factory copies most network fields across unchanged, wraps the four text
 * fields with fixed numeric type codes and default grey colors, then hands the network object to
 * the inherited tracking method before returning the new instance.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.atomiclib.data.interfaces.IdentificationData

/**
 * clickAction and the six fields before bottomSeparator have no defaults, so every caller must
 * pass them; the var fields can still be changed after construction.
 */
data class ZV2ImageTextSnippetDataType30(
    val image: ImageData?,
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val subtitle2: ZTextData?,
    val subtitle3: ZTextData?,
    val button: ButtonData?,
    val bottomSeparator: SnippetConfigSeparator? = null,
    var bgColor: ColorData? = null,
    var borderColor: ColorData? = null,
    override val clickAction: ActionItemData?,
    var layoutConfigData: LayoutConfigData? = null,
    override var identificationData: IdentificationData? = null,
    var cornerType: CornerType = CornerType.ROUNDED,
    var cornerRadius: Float? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var isImageRounded: Boolean = true,
) : InteractiveBaseSnippetData(), UniversalRvData, AnimationMarker, SpacingConfigurationHolder {

    companion object {
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType30): ZV2ImageTextSnippetDataType30 {
            // The factory never sets layoutConfigData, cornerType, cornerRadius,
            // spacingConfiguration or isImageRounded, so they keep their defaults: null, ROUNDED,
            // null, null and true.
            val snippetDataType30 = ZV2ImageTextSnippetDataType30(
                image = networkData.imageData,
                title = ZTextData.create(35, networkData.titleData, color = R.color.sushi_grey_900),
                subtitle = ZTextData.create(14, networkData.subtitleData, color = R.color.sushi_grey_500),
                subtitle2 = ZTextData.create(11, networkData.subtitle2Data, color = R.color.sushi_grey_500),
                subtitle3 = ZTextData.create(35, networkData.subtitle3Data, color = R.color.sushi_grey_900),
                button = networkData.button,
                bottomSeparator = networkData.bottomSeparator,
                bgColor = networkData.bgColor,
                borderColor = networkData.borderColor,
                clickAction = networkData.clickAction,
                identificationData = networkData.identificationData
            )
            // This runs only after construction because it is called on the new instance, with the
            // whole network object as its argument.
            snippetDataType30.extractAndSaveBaseTrackingData(networkData)
            return snippetDataType30
        }
    }

}
