package app.order.lib.core.crystal.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

/**
 * A new map needs the heights of the page's top and bottom parts (its padding), so they are
 * measured again once the layout settles.
 */
class MapDataObserver(private val fragment: CrystalFragmentV2) : Observer<MapData?> {
    override fun onChanged(value: MapData?) {
        if (value == null) return
        fragment.view?.post {
            if (fragment.isAdded && fragment.view != null) fragment.updateToolbarHeights()
        }
    }
}
