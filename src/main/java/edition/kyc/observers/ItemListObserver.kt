/*
 * Replaces the fragment's list with each new item list, scrolls back to the view model's
 * remembered position, then calls the form overlay helper with null data.
 */
package edition.kyc.observers

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import app.edition.overlay.EditionOverlayUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ItemListObserver<T>(val fragment: EditionKYCOptionsFragment) : Observer<T> {
    override fun onChanged(it: T) {
        (it as List<UniversalRvData>?)?.let { list ->
            with(EditionKYCOptionsFragment) {
                // Clearing first leaves the adapter holding exactly the new list, not old items
                // plus new ones.
                fragment.recyclerAdapter.clearItems()
                fragment.recyclerAdapter.setItems(list)

                val position = fragment.viewModel.activePosition
                if (position != null && position != -1) {
                    // The index is checked against the new item count, so a stale position such as
                    // 5 with 3 items scrolls nowhere.
                    if (position < fragment.recyclerAdapter.items.size)
                        fragment.formRecyclerView?.smoothScrollToPosition(position)
                }
                EditionOverlayUtils.showOverlayWithDefaultSize(fragment.formOverlay, null)
            }
        }
    }
}
