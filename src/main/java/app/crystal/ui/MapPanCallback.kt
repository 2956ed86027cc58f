package app.crystal.ui

import android.view.View
import app.crystal.tracking2.CrystalTracker
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2

/** The map's reset button: the map goes back to showing the whole route, and the tap is tracked. */
class MapPanCallback(private val fragment: CrystalTopFragmentV2) : View.OnClickListener {
    override fun onClick(v: View?) {
        CrystalTracker.instance?.trackReset(false, fragment.viewModel?.getCartId() ?: "", null, null)
        fragment.viewModel?.refreshMap()
    }
}
