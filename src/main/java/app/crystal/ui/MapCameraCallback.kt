package app.crystal.ui

import app.crystal.markers.MapLoadListener
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2

/** The map finished loading: it may now be shown and moved. */
class MapCameraCallback(private val fragment: CrystalTopFragmentV2) : MapLoadListener {
    override fun onMapLoaded() {
        fragment.viewModel?.setMapInteractive(true)
    }
}
