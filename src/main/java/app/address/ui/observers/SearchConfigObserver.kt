/*
 * Starts a location search through the fragment's communicator for each non-null starter config;
 * null values are skipped.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment

class SearchConfigObserver(private val fragment: SaveAddressFragment) : Observer<LocationSearchActivityStarterConfig?> {

  override fun onChanged(config: LocationSearchActivityStarterConfig?) {
    config?.let {
      fragment.getCommunicator().startLocationSearch(config)
    }
  }
}
