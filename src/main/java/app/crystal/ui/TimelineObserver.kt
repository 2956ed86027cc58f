/*
 * Fills or clears the timeline list and toggles its container, then lets the fragment recompute
 * toolbar heights. A null or empty list hides the container and gives the toolbar a
 * background-based outline. A non-empty list shows the container and removes the toolbar outline.
 */
package app.crystal.ui

import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class TimelineObserver<T>(private val fragment: CrystalFragmentV2) : Observer<List<UniversalRvData>?> {

    override fun onChanged(data: List<UniversalRvData>?) {
        if (data.isNullOrEmpty()) {
            fragment.timelineAdapter?.clearItems()
            fragment.requireView().findViewById<ConstraintLayout>(R.id.timeline_container).visibility = View.GONE
            fragment.requireView().findViewById<Toolbar>(R.id.toolbar).outlineProvider = ViewOutlineProvider.BACKGROUND
        } else {
            fragment.timelineAdapter?.setItems(data)
            fragment.requireView().findViewById<ConstraintLayout>(R.id.timeline_container).visibility = View.VISIBLE
            // A null outline provider leaves the toolbar with no outline, so it casts no elevation
            // shadow.
            fragment.requireView().findViewById<Toolbar>(R.id.toolbar).outlineProvider = null
        }
        // Runs in both branches after the container's visibility has changed.
        fragment.updateToolbarHeights()
    }
}
