/*
 * Replaces the bottom sheet adapter's items with each emitted list, passing an empty list when
 * null arrives; nothing happens while the adapter is null.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2

class AdapterListObserver<T>(
    private val fragment: CrystalBottomSheetFragmentV2,
) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.adapter?.setItems(value as List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? ?: ArrayList())
    }
}
