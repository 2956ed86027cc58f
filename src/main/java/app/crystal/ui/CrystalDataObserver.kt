package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2

/**
 * The map's markers and routes with the padding the page's top and bottom parts need (left, top,
 * right, bottom; a missing side is 0).
 */
class CrystalDataObserver(private val fragment: CrystalTopFragmentV2) : Observer<Pair<MapData, ArrayList<Int?>?>?> {
    override fun onChanged(value: Pair<MapData, ArrayList<Int?>?>?) {
        val mapView = fragment.view?.findViewById<CrystalMapView>(R.id.map_fragment_container) ?: return
        if (value == null) return
        val padding = ArrayList(value.second?.map { it ?: 0 } ?: emptyList())
        mapView.setMapData(Pair(value.first, padding))
    }
}
