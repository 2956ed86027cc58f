/*
 * Holds the state of a second review-input row for a recycler list: placeholder, a line cap, typed
 * text, visibility and expansion flags, layout config and journey images. Unlike
 * FeedbackReviewInputSnippetData it has no heading, character limits, font size or enable flag.
 * Mutable fields such as text and isVisible let the row be updated in place, and as a data class
 * its equality and copy cover every constructor field.
 */
package com.library.zomato.ordering.feedback.snippets.data

import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.library.zomato.ordering.feedback.data.JourneyConfig
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both placeHolder and maxLines have no default, so every caller must supply them.
 */
data class FeedbackReviewInputV2SnippetData(
    val placeHolder: ZTextData?,
    val maxLines: Int,
    override var isVisible: Boolean = false,
    override val journeyConfig: JourneyConfig? = null,
    val extraData: Any? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var text: String? = null,
    override var isExpanded: Boolean = false,
    override var isExpandable: Boolean = false,
    override val leftConfigIcon: IconData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val journeyLeftImage: ImageData? = null,
    /** Whether the page asks for this input before it can be submitted. */
    val mandatory: Boolean = false
) : UniversalRvData,
    VisibilityHolder,
    SpacingConfigurationHolder,
    JourneyConfigHolder,
    LayoutConfigProvider {

    /**
     * Each edge's spacing comes from ListUtils given this item, read at call time.
     */
    override fun getBottomSpacing(): Int
        = ListUtils.bottomSpacing(this)

    override fun getLeftSpacing(): Int
        = ListUtils.leftSpacing(this)

    override fun getRightSpacing(): Int
        = ListUtils.rightSpacing(this)

    override fun getTopSpacing(): Int
        = ListUtils.topSpacing(this)
}
