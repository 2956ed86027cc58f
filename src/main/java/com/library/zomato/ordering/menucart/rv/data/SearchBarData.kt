package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu list's search bar row; the list's spacing leaves room around it. */
class SearchBarData : UniversalRvData
