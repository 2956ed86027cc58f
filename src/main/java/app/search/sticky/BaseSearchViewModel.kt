package app.search.sticky

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView

/**
 * Filter state shared by the pages that show a filter rail: the current filter info from the
 * server, the set of applied filter keys, and the events the page observes for them.
 */
abstract class BaseSearchViewModel : ViewModel(), FilterPillListener {

    private var currentFilterInfo: SearchData.FilterInfo? = null

    /** Applied keys in the order they were applied. */
    private val appliedFilterKeys = LinkedHashSet<String>()

    /** Number of applied filters, posted on every change of the applied set. */
    val currentAppliedFiltersCountLD = MutableLiveData<Int>()

    /** Modal key of the filter dialog to open (null opens the dialog at its first modal). */
    val openFilterDialogEvent = MutableLiveData<String?>()

    /** Re-requests the page with the currently applied filters. */
    abstract fun refreshWithAppliedFilters()

    /** Context the filter dialog and measured views are created in; null when there is none. */
    open fun injectDialogContext(): Context? = null

    fun getCurrentFilterInfo(): SearchData.FilterInfo? = currentFilterInfo

    /**
     * Replaces the filter info; the applied set is rebuilt from the items the server marks as
     * applied (none when there is no filter info).
     */
    fun setFilterInfo(filterInfo: SearchData.FilterInfo?) {
        currentFilterInfo = filterInfo
        appliedFilterKeys.clear()
        (filterInfo?.let { allFilterItems(it) } ?: emptyList()).forEach { item ->
            val key = item.key
            if (item.isApplied && !key.isNullOrEmpty()) {
                appliedFilterKeys.add(key)
            }
        }
        postAppliedCount()
    }

    fun getCurrentlyAppliedFilters(): Set<String> = LinkedHashSet(appliedFilterKeys)

    fun addFilterKey(key: String, refresh: Boolean) {
        appliedFilterKeys.add(key)
        markApplied(setOf(key), true)
        postAppliedCount()
        onFilterAdded(setOf(key))
        if (refresh) {
            refreshWithAppliedFilters()
        }
    }

    fun removeFilterKey(key: String, refresh: Boolean) {
        appliedFilterKeys.remove(key)
        markApplied(setOf(key), false)
        postAppliedCount()
        onFilterRemoved(setOf(key))
        if (refresh) {
            refreshWithAppliedFilters()
        }
    }

    fun addAllFilters(keys: Set<String>) {
        appliedFilterKeys.addAll(keys)
        markApplied(keys, true)
        postAppliedCount()
        onFilterAdded(keys)
    }

    fun removeAllFilters(keys: Set<String>) {
        appliedFilterKeys.removeAll(keys)
        markApplied(keys, false)
        postAppliedCount()
        onFilterRemoved(keys)
    }

    /** A pill carrying its own click action hands it to the page's pill listener. */
    open fun executePillClickAction(data: FilterObject.FilterItem) {
        (this as? PillView.PillListener)?.onPillClickListener(data.clickAction, data)
    }

    /** Opens the filter dialog at the modal [modalKey]. */
    fun openFilterDialog(modalKey: String?) {
        openFilterDialogEvent.value = modalKey
    }

    /** Clear-all in the dialog drops every listed key and reloads once. */
    override fun onFilterDialogClearAllClicked(list: List<FilterObject.FilterItem>?) {
        val keys = list?.mapNotNull { it.key?.takeIf(String::isNotEmpty) }?.toSet() ?: emptySet()
        removeAllFilters(keys)
        refreshWithAppliedFilters()
    }

    /** The filter list key with the applied keys, as handed to other search pages. */
    fun createStrippedFilter(): SearchData.StrippedFilterInfo? {
        val filterKey = currentFilterInfo?.filterListKey ?: return null
        return SearchData.StrippedFilterInfo(filterKey, getCurrentlyAppliedFilters())
    }

    private fun postAppliedCount() {
        currentAppliedFiltersCountLD.value = appliedFilterKeys.size
    }

    private fun markApplied(keys: Set<String>, applied: Boolean) {
        val info = currentFilterInfo ?: return
        allFilterItems(info).forEach { item ->
            if (item.key != null && keys.any { it.equals(item.key, true) }) {
                item.isApplied = applied
            }
        }
    }

    private fun allFilterItems(info: SearchData.FilterInfo): List<FilterObject.FilterItem> {
        val items = ArrayList<FilterObject.FilterItem>()
        info.railFilters?.let(items::addAll)
        info.filterDialogObject?.filterContainerList?.forEach { container ->
            container.filterItemList?.let(items::addAll)
            container.sectionalFilterList?.forEach { section ->
                section.filterItemList?.let(items::addAll)
            }
        }
        return items
    }
    /** The filter keys sent with the page's requests: the applied ones. */
    open fun getAppliedCommonFilters(): Set<String> = getCurrentlyAppliedFilters()

    /** Told after [keys] joined the applied set. */
    open fun onFilterAdded(appliedKeys: Set<String>) {}

    /** Told after [keys] left the applied set. */
    open fun onFilterRemoved(removedKeys: Set<String>) {}

    /** The server's key of the current filter list; empty when there is none. */
    val currentFilterListKet: String
        get() = currentFilterInfo?.filterListKey ?: ""

    /** Drops every listed filter key, without a reload. */
    fun clearAllFilters(list: List<FilterObject.FilterItem>?) {
        val keys = list?.mapNotNull { it.key?.takeIf(String::isNotEmpty) }?.toSet() ?: emptySet()
        removeAllFilters(keys)
    }

    /** Drops every applied key (a newly selected tab starts with no filters), without a reload. */
    fun clearAppliedLocalTabFilters() {
        removeAllFilters(getCurrentlyAppliedFilters())
    }
}
