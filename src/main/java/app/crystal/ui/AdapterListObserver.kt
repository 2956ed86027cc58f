package app.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2

class AdapterListObserver<T>(
    private val fragment: CrystalBottomSheetFragmentV2,
) : q8.r.t<T> {
    override fun Jm(value: T) {
        // Null clears the adapter with an empty list.
        fragment.adapter?.setItems(value as List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? ?: ArrayList())
    }
}
