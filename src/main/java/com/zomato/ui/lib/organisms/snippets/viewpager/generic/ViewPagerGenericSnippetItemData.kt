package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Base of every page of a generic view-pager snippet; the pager sets each page's margins. */
abstract class ViewPagerGenericSnippetItemData : UniversalRvData, Serializable {
    var layoutConfigData: LayoutConfigData? = null
}
