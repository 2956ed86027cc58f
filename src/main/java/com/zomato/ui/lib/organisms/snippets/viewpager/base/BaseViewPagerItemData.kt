/*
 * Base type for pager items: a Serializable snippet whose layoutConfigData starts as a new default
 * LayoutConfigData for each instance.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider

import java.io.Serializable

open class BaseViewPagerItemData : BaseSnippetData(), Serializable, LayoutConfigProvider {
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
