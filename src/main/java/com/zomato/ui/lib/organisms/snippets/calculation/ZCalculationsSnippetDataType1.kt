/*
 * Groups many CalculationsSnippetDataType1 rows into one list item with a background colour,
 * spacing and layout config. The rows are stored as parsed, not wrapped in Z types. Each spacing
 * getter passes this object to ListUtils, which reads spacingConfiguration.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder

data class ZCalculationsSnippetDataType1(
    val list: List<CalculationsSnippetDataType1>? = null,
    override var bgColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null
): UniversalRvData, BackgroundColorHolder, SpacingConfigurationHolder {
    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }

    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }

    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }
}
