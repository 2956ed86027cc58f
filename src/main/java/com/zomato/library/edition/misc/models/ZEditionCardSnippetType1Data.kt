package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider

/**
 * An edition card snippet model for the edition feature
 * @param cardSnippetData The edition card data
 * @param spacingConfiguration Spacing configuration
 */
class ZEditionCardSnippetType1Data(
    val cardSnippetData: EditionCardSnippetType1Data?,
    spacingConfiguration: SpacingConfiguration? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(),
    UniversalRvData,
    SpacingConfigurationHolder,
    LayoutConfigProvider {

    /**
     * The plain constructor parameter is copied into a mutable override, so holders can replace
     * spacing after construction. Each instance gets its own default LayoutConfigData.
     */
    override var spacingConfiguration: SpacingConfiguration? = spacingConfiguration

    companion object
}
