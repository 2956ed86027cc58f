package com.library.zomato.ordering.searchv14.viewmodels

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A thin separator line between list sections, with the spacing around it and whether the line
 * keeps its own padding above and below.
 */
data class ResSeperatorData(
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder {
    var topPaddingEnabled: Boolean = true
    var bottomPaddingEnabled: Boolean = true
}
