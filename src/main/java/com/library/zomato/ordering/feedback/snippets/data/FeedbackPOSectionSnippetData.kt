/*
 * Carries a feedback section row's title, subtitle and expanded and visible flags, plus layout,
 * background colour and spacing data exposed through the implemented interfaces.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider

/**
 * The first four properties have no defaults and are vars. Since they feed the generated hashCode,
 * changing one alters the hash.
 */
data class FeedbackPOSectionSnippetData(
    var title: ZTextData,
    var subtitle: ZTextData,
    var isExpanded: Boolean,
    var isVisible: Boolean,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    val extraData: Any? = null
): UniversalRvData, LayoutConfigProvider, BackgroundColorHolder, SpacingConfigurationHolder
