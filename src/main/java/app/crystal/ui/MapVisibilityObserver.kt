/*
 * Shows the map view only when the value is exactly true; false and null both hide it with GONE.
 */
package app.crystal.ui

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2

class MapVisibilityObserver(private val fragment: CrystalTopFragmentV2) : Observer<Boolean?> {

    override fun onChanged(visible: Boolean?) {
        // The takeIf chain is non-null only for true, so this matches visible == true.
        fragment.requireView().findViewById<CrystalMapView>(R.id.map_fragment_container).visibility =
            if (visible?.takeIf { it == true } != null) View.VISIBLE else View.GONE
    }
}
