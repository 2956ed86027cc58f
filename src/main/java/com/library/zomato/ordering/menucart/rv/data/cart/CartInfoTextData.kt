/*
 * Carries a cart info row: both title forms default to null, while infoData has no default and
 * must always be passed.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.InfoData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartInfoTextData(val title: TextData? = null, val zTitle: ZTextData? = null, val infoData: InfoData?) : UniversalRvData
