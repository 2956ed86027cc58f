/*
 * Reports a width and a height, as floats, for each recycler data item.
 */
package app.ui.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface ItemSizeProvider {
    fun getItemWidth(data: UniversalRvData): Float
    fun getItemHeight(data: UniversalRvData): Float
}
