package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * One page of a ViewPagerSnippetType3Data. hasNonScrollableParent is set by the screen (not sent
 * by the server) when the pager's parent list must not scroll with it.
 */
class ViewPagerSnippetType3ItemData : BaseViewPagerItemData() {
    var hasNonScrollableParent: Boolean? = null
}
