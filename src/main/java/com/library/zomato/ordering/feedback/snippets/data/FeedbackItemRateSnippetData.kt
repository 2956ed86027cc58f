/*
 * Holds the display state of one feedback snippet that lets the user rate a list of items, and is
 * passed around as a recycler row through the shared interfaces for spacing, visibility, journey
 * configuration and layout. Its expansion, visibility, spacing and layout fields are vars, so
 * other code can change them in place after the row is built.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.library.zomato.ordering.feedback.data.JourneyConfig
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.StarRatingData
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider

/**
 * Every parameter except extraData has a default, so callers must always pass extraData; because
 * the mutable flags sit in the primary constructor, changing isExpanded or isVisible also changes
 * what equals, hashCode and copy see.
 */
data class FeedbackItemRateSnippetData(
    val title: ZTextData? = null,
    override val leftConfigIcon: IconData? = null,
    override val journeyConfig: JourneyConfig? = null,
    val rateItems: List<FeedbackRateItem>? = null,
    val rateItemsPosition: String? = null,
    override var isExpanded: Boolean = false,
    override var isExpandable: Boolean = false,
    val extraData: Any,
    override var isVisible: Boolean = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var autoExpanded: Boolean = false,
    val clickAction: ActionItemData? = null,
    val isMultiSelect: Boolean = false,
    val shouldDisableTap: Boolean = false,
    val starRatingData: StarRatingData? = null,
    val leftImage: ImageData? = null,
    override val journeyLeftImage: ImageData? = null) : UniversalRvData, SpacingConfigurationHolder, VisibilityHolder, JourneyConfigHolder, LayoutConfigProvider
