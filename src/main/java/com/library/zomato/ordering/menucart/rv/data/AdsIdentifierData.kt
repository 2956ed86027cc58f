/*
 * Row data for the recycler list that carries only an ad category id string.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class AdsIdentifierData(val adCategoryId: String) : UniversalRvData
