/*
 * Feeds LiveData emissions into an EditionDashboardFragment's adapter, with the behaviour picked
 * by the $t code. Codes 2 and 3 hand a non-null list to addToList. Code 1 treats any non-null
 * value only as a signal and appends the view model's filtered items. Code 0 trims the adapter
 * from the selected switch position onwards before appending the emitted page. A null emission
 * does nothing in every branch.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.zomato.library.edition.dashboard.views.EditionDashboardFragment;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.util.List;

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;

public final class EditionDashboardObserver<T> implements Observer<T> {
    public final int $t;
    public final Object f$0;

    @Override
    public final void onChanged(T obj) {
        int i = this.$t;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Any code other than 0 to 3 throws a NullPointerException.
                        throw null;
                    }
                    List list = (List) obj;
                    if (list != null) {
                        ((EditionDashboardFragment) this.f$0).addToList(list);
                    }
                    return;
                }
                List list = (List) obj;
                if (list != null) {
                    ((EditionDashboardFragment) this.f$0).addToList(list);
                }
                return;
            }
            // Once data arrives, append the view model's pending items
            if (obj != null) {
                EditionDashboardFragment fragment = (EditionDashboardFragment) this.f$0;
                EditionDashboardFragment.Companion companion = EditionDashboardFragment.Companion;
                List<UniversalRvData> items = fragment.getViewModel().getFilteredItems();
                if (items != null) {
                    fragment.adapter.addItems(items);
                }
            }
            return;
        }
        List list = (List) obj;
        if (list != null) {
            EditionDashboardFragment fragment = (EditionDashboardFragment) this.f$0;
            EditionDashboardFragment.Companion companion = EditionDashboardFragment.Companion;
            // Drop everything from the loader position onwards before appending the new page
            Number loaderPosition = fragment.getViewModel().getSelectedSwitchPosition();
            if (loaderPosition != null) {
                int intValue = loaderPosition.intValue();
                UniversalAdapter adapter = fragment.adapter;
                // Removes everything from the position to the end of the adapter. For example,
                // with 10 items and position 4, removeItems(4, 6) leaves items 0 to 3, and the new
                // page is added after them.
                adapter.removeItems(intValue, adapter.getItemCount() - intValue);
            }
            fragment.adapter.addItems(list);
        }
    }

    public EditionDashboardObserver(int i, Object obj) {
        this.$t = i;
        this.f$0 = obj;
    }
}
