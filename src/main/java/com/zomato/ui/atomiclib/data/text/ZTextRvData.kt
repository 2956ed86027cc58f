package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row of one styled text (a section header when [isHeader]), with its spacing. */
data class ZTextRvData(
    val zTextData: ZTextData?,
    override val spacingConfiguration: SpacingConfiguration? = null,
    val isHeader: Boolean = false
) : UniversalRvData, SpacingConfigurationHolder
