package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/**
 * The search screen's on/off states. [index] 0: the current-location fetch is running (progress
 * shown while true); 1: a search is active (the separator under the search bar shows while
 * true); 2: the saved-address hint tag shows while true (typing a query hides it).
 */
class LocationSearchStateObserver(val index: Int, val fragment: LocationSearchFragment) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        if (fragment.view == null) return
        val visibility = if (t == true) View.VISIBLE else View.GONE
        when (index) {
            0 -> fragment.binding.progressView.visibility = visibility
            1 -> fragment.binding.separator.visibility = visibility
            2 -> fragment.binding.multiAddressDetectedTag.visibility = visibility
        }
    }
}
