package app.crystal.ui

import app.crystal.markers.ActionItemListener
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An action button on the map (directions, call ...): the page's view model runs it. */
class MapZoomCallback(private val fragment: CrystalTopFragmentV2) : ActionItemListener {
    override fun onActionItemClick(item: ActionItemData?) {
        fragment.viewModel?.onActionClicked(item)
    }
}
