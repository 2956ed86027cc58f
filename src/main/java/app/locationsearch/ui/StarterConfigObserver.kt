/*
 * For each non-null starter config, makes the select-location container visible and adds a new
 * LocationSearchFragment to it, with arguments built from that config. Null values are ignored.
 */
package app.locationsearch.ui

import android.view.View
import androidx.lifecycle.Observer
import app.ui.common.core.fragments.FeedbackService as FragmentUtils
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

class StarterConfigObserver(val self: LocationSearchActivity): Observer<LocationSearchActivityStarterConfig?> {
    override fun onChanged(starterConfig: LocationSearchActivityStarterConfig?) {
        self.apply {
            if (starterConfig != null) {
                binding.selectLocationContainer.visibility = View.VISIBLE
                val argument = q8.b0.a.starterConfigToBundle(starterConfig)
                val fragment = LocationSearchFragment()
                fragment.arguments = argument
                // Added under the tag "SelectLocationFragment". This observer does not look for an
                // existing fragment with that tag first, so every non-null value leads to another
                // add call.
                FragmentUtils.addFragment(
                    fragment, binding.selectLocationContainer.id, supportFragmentManager, "SelectLocationFragment"
                )
            }
        }
    }
}
