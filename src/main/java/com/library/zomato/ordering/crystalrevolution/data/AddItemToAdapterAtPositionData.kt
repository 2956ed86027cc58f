/*
 * Pairs a list of rows with the adapter index where they are to be inserted.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class AddItemToAdapterAtPositionData(
    val dataList: List<UniversalRvData>,
    val position: Int
) : Serializable
