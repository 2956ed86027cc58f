package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** List item of a generic view pager: one page per item of [items]. */
open class ViewPagerGenericSnippetData(
    val items: MutableList<UniversalRvData>? = mutableListOf()
) : UniversalRvData, SpacingConfigurationHolder {
    override var spacingConfiguration: SpacingConfiguration? = null
}
