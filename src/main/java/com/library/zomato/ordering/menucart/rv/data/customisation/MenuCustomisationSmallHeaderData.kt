/*
 * A recycler row with a small header title and optional customisation helper data, which may be
 * null.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class MenuCustomisationSmallHeaderData(val title: String, val customizationHelperData: CustomizationHelperData?) : UniversalRvData
