package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A placeholder row a menu tab shows in place of its dishes while the menu loads again. */
class RefreshMenuShimmerData : UniversalRvData
