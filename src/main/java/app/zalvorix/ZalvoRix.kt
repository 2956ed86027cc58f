package app.zalvorix

import android.app.Activity
import app.cache.CurrentActivityHolder
import com.zomato.ui.android.zalvorix.ZalvoRixData

/**
 * The bottom bar's entries (saved carts, uploads in progress): one list for the whole app, each
 * entry kept at the slot its type names. [zalvorixIds] remembers which saved carts were put on the
 * bar.
 */
class ZalvoRix private constructor() {

    private val entries = ArrayList<ZalvoRixData>()

    /** The names of the saved carts put on the bar. */
    val zalvorixIds: MutableSet<String> = LinkedHashSet()

    /** The activity in front, where the bar's dialogs show; null when none is alive. */
    fun getActivity(): Activity? = CurrentActivityHolder.currentContext() as? Activity

    /**
     * Puts [data] on the bar, replacing the entry with the same id (or, without an id, the entry
     * of the same type); [addToTop] puts a new entry first instead of last.
     */
    @Synchronized
    fun addZalvorixData(data: ZalvoRixData, addToTop: Boolean) {
        val index = entries.indexOfFirst { if (data.id.isNullOrEmpty()) it.type == data.type else it.id == data.id }
        when {
            index >= 0 -> entries[index] = data
            addToTop -> entries.add(0, data)
            else -> entries.add(data)
        }
    }

    /** Empties the slot [type]: its entries leave the bar and the cart [name] is forgotten. */
    @Synchronized
    fun addEmptyZalvorix(type: Int, name: String?) {
        entries.removeAll { it.type == type }
        name?.let { zalvorixIds.remove(it) }
    }

    /** Adds the entries held at slot [type] to [into]. */
    @Synchronized
    fun fillZalvorixData(type: Int, into: MutableList<ZalvoRixData>) {
        entries.filterTo(into) { it.type == type }
    }

    /** Takes [data] off the bar. */
    @Synchronized
    fun removeZalvoRix(data: ZalvoRixData) {
        entries.remove(data)
    }

    companion object {
        private val instance = ZalvoRix()

        @JvmStatic
        fun getInstance(): ZalvoRix = instance
    }
}
