/*
 * Pairs a list of UniversalRvData items with an optional originData item.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class AddItemToAdapterData(val dataList: List<UniversalRvData>, val originData: UniversalRvData?)
