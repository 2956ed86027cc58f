package app.ui.provider

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both getters may return null, and callers must handle a missing list.
 */
interface HorizontalListProvider {
    fun getHorizontalListItems(): List<UniversalRvData>?
    fun getListType(): String?
}
