/*
 * Holds the content for the basic restaurant header: title, subtitle, image, an optional right
 * button, a click action and optional spacing, usable as a list item. Each of the four spacing
 * getters is overridden to return SpacingConfigurationHolder's own implementation.
 */
package com.zomato.ui.lib.organisms.snippets.resHeader.basic

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZResHeaderData(
    val title:ZTextData? = null,
    val subtitle:ZTextData? = null,
    val image:ZImageData? = null,
    override val clickAction: ActionItemData? = null,
    val rightButton: ButtonData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SpacingConfigurationHolder{
    /**
     * The qualified super call chooses SpacingConfigurationHolder's version over any getter
     * inherited from InteractiveBaseSnippetData. The left, right and bottom getters follow the
     * same pattern.
     */
    override fun getTopSpacing(): Int {
        return super<SpacingConfigurationHolder>.getTopSpacing()
    }

    override fun getLeftSpacing(): Int {
        return super<SpacingConfigurationHolder>.getLeftSpacing()
    }

    override fun getRightSpacing(): Int {
        return super<SpacingConfigurationHolder>.getRightSpacing()
    }

    override fun getBottomSpacing(): Int {
        return super<SpacingConfigurationHolder>.getBottomSpacing()
    }
}
