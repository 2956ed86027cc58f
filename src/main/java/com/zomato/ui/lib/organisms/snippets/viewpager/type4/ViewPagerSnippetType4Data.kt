package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A feed banner of view-pager type 4; the feed curator only tells it apart. */
class ViewPagerSnippetType4Data : UniversalRvData
