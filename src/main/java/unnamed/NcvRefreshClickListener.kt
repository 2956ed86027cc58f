package unnamed

import android.view.View
import app.location.LocationCacheManager
import app.tabbed.home.HomeResourceObserver
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType

/**
 * The button of the home's error overlay. The target is the HomeResourceObserver that showed it.
 * Kind 0 is the "set location" prompt and opens the location search; any other kind retries by
 * fetching the device location again, which reloads the home.
 */
class NcvRefreshClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = (target as HomeResourceObserver<*>).activity
        if (kind == 0) {
            LocationCacheManager.getInstance().startSearch(
                activity,
                LocationSearchActivityStarterConfig(SearchType.DEFAULT, source = LocationSearchSource.APP_HOME)
            )
        } else {
            activity.refreshLocation()
        }
    }
}
