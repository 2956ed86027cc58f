package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu list's row of the delivery location chosen; the list's spacing leaves room around it. */
class SelectedLocationData : UniversalRvData
