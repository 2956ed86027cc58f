package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/**
 * Banner pager snippet: the pages come in "items" (see the base class). A pager that sits inside
 * a list marks its first page with hasNonScrollableParent.
 */
class ViewPagerSnippetType3Data : BaseViewPagerSnippetData<ViewPagerSnippetType3ItemData>(), UniversalRvData
