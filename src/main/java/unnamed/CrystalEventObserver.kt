package unnamed

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.analytics2.Resource2
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2

/**
 * One-off map events of the order tracking page. mode 0: the map failed to load (a short toast,
 * the map part hidden); mode 1: the map is loading (it stays hidden until loaded).
 */
class CrystalEventObserver(private val mode: Int, private val fragment: CrystalTopFragmentV2) : Observer<Resource2<Boolean>> {
    override fun onChanged(value: Resource2<Boolean>) {
        val event = value.getContentIfNotHandled() ?: return
        val mapView = fragment.view?.findViewById<CrystalMapView>(R.id.map_fragment_container)
        when (mode) {
            0 -> if (event) {
                mapView?.visibility = View.GONE
                fragment.context?.let { Toast.makeText(it, ResourceUtils.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show() }
            }
            1 -> if (event) mapView?.visibility = View.INVISIBLE
            else -> throw IllegalArgumentException("mode $mode")
        }
    }
}
