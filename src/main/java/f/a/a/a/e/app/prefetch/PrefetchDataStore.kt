/*
 * Contract for a per-tab prefetch cache backed by a PrefetchManager: callers select a tab, then
 * read, save or restore its cached result and state, and push toggle and filter changes into every
 * cached model.
 */
package f.a.a.a.e.app.prefetch

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import f.a.a.a.g.prefetch.PrefetchManager
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel

interface PrefetchDataStore {
    fun setCallback(callback: PrefetchManager.ParamsProvider)

    fun hasPrefetchData(): Boolean

    fun getPrefetchManager(): PrefetchManager

    fun getPrefetchLiveData(): MutableLiveData<PrefetchedResultModel?>

    fun getPrefetchedResult(): PrefetchedResultModel?

    fun isSelectedTab(tabId: String?): Boolean

    /**
     * Non-null, unlike the argument that setSelectedTabId accepts.
     */
    fun getSelectedTabId(): String

    fun setSelectedTabId(tabId: String?)

    fun updateToggleSelection(tabId: String, selected: Boolean)

    fun saveState(state: Parcelable?)

    fun restoreState(): Parcelable?

    fun invalidateAll()

    fun clearUntrackedResults()

    fun addAppliedFilters(filters: Set<String>)

    fun removeAppliedFilters(filters: Set<String>)

    fun getAppliedFilters(): Set<String>
}
