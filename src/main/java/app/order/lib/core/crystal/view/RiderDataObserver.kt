package app.order.lib.core.crystal.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

/**
 * The rider's place changes what the page's top part covers (the map keeps the rider in view), so
 * the header heights are measured again once the new position is drawn.
 */
class RiderDataObserver(private val fragment: CrystalFragmentV2) : Observer<MapData?> {
    override fun onChanged(value: MapData?) {
        if (value?.markers.isNullOrEmpty()) return
        fragment.view?.post {
            if (fragment.isAdded && fragment.view != null) fragment.updateToolbarHeights()
        }
    }
}
