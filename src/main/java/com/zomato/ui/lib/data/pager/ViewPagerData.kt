/*
 * Bundles a list of pager items, an optional pager ID, spacing and background color into one list
 * item. It answers spacing queries by passing itself to ListUtils.
 */
package com.zomato.ui.lib.data.pager

import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder

data class ViewPagerData(
    var pagerItems: List<ViewPagerItem>,
    var pagerID: String?,
    override var spacingConfiguration: SpacingConfiguration?,
    override var bgColor: ColorData?,
) : UniversalRvData, SpacingConfigurationHolder, BackgroundColorHolder {
    /**
     * All four spacing getters pass this instance to the matching ListUtils function instead of
     * reading spacingConfiguration directly.
     */
    override fun getRightSpacing(): Int = ListUtils.getRightSpacing(this)

    override fun getLeftSpacing(): Int = ListUtils.getLeftSpacing(this)

    override fun getTopSpacing(): Int = ListUtils.getTopSpacing(this)

    override fun getBottomSpacing(): Int = ListUtils.getBottomSpacing(this)
}
