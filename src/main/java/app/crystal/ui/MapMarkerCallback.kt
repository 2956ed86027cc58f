package app.crystal.ui

import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The rider's info window on the map was tapped: its action (call the rider ...) runs. */
class MapMarkerCallback(private val fragment: CrystalTopFragmentV2) : CrystalMapView.RiderInfoWindowClickListener {
    override fun onRiderInfoWindowClicked(actionItemData: ActionItemData) {
        fragment.viewModel?.onActionClicked(actionItemData)
    }
}
