/*
 * Holds the state of one review text-input row in a recycler list: heading, placeholder, typed
 * text, character limits, font size, expansion flags, layout config and journey images. Fields
 * such as isVisible, text, isExpanded and spacingConfiguration are var, so the row can be changed
 * in place after it is built. As a data class, its equality and copy cover every constructor
 * field. The four spacing getters pass the item itself to ListUtils to get each edge's spacing.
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
 * Only placeHolder lacks a default, so every caller must pass it, even as null; minCharLimit falls
 * back to 50 and etFontSize to 14 when omitted.
 */
data class FeedbackReviewInputSnippetData(
    val heading: ZTextData? = null,
    val placeHolder: ZTextData?,
    override var isVisible: Boolean = false,
    override val journeyConfig: JourneyConfig? = null,
    val extraData: Any? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var text: String? = null,
    val minCharLimit: Int = 50,
    val maxCharLength: Int = Int.MIN_VALUE,
    override var isExpanded: Boolean = false,
    override var isExpandable: Boolean = false,
    override val leftConfigIcon: IconData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val etFontSize: Int = 14,
    override val journeyLeftImage: ImageData? = null,
    /** Whether the page asks for this input before it can be submitted. */
    val mandatory: Boolean = false,
    /** Whether the input takes typing (a read-only review shows it disabled). */
    val isEnable: Boolean = true
) : UniversalRvData,
    VisibilityHolder,
    SpacingConfigurationHolder,
    JourneyConfigHolder,
    LayoutConfigProvider {

    /**
     * Each getter hands over the whole item, so the spacing reflects its state at call time,
     * including a spacingConfiguration set after construction.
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
