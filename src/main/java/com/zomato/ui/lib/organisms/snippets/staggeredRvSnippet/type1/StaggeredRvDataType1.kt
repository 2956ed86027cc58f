/*
 * Holds data for a staggered snippet: listItems is a list of inner item lists, alongside
 * background colour, spacing and scroll settings such as speed ratio, offsets and a target
 * position. Each of the four spacing getters delegates to a ListUtils helper, passing this whole
 * object.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.auth.social.ListUtils.bottomSpacingOf
import app.auth.social.ListUtils.leftSpacingOf
import app.auth.social.ListUtils.rightSpacingOf
import app.auth.social.ListUtils.topSpacingOf

data class StaggeredRvDataType1(
    var listItems: List<List<UniversalRvData>>?,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    val repeatItems: Int = 0,
    var scrollSpeedRatio: Float? = null,
    var maxScrollOffset: Int? = null,
    var scrollToPos: Int? = null,
    var scrollOffset: Int = 0,
) : UniversalRvData, BackgroundColorHolder, SpacingConfigurationHolder {
    /**
     * Declared in the body rather than the constructor, so it is excluded from the data class's
     * equals, hashCode, toString and copy.
     */
    internal var isTracked: Boolean = false
    override fun getLeftSpacing(): Int
        = leftSpacingOf(this)

    override fun getRightSpacing(): Int
        = rightSpacingOf(this)

    override fun getTopSpacing(): Int
        = topSpacingOf(this)

    override fun getBottomSpacing(): Int
        = bottomSpacingOf(this)
}
