/*
 * Applies partial list updates: each emission maps an index to a new item, and every entry is
 * replaced in the search fragment's adapter.
 */
package app.search.listeners

import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class ItemsObserver constructor(private val fragment: SearchV14Fragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val map = o as HashMap<Int, UniversalRvData>?
        if (map != null) {
            // Null emissions are ignored, and HashMap order is unspecified, so each update must
            // stand on its own.
            for ((key, value) in map) {
                fragment.adapter.updateItem(key, value)
            }
        }
    }
}
