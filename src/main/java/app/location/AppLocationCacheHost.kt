package app.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

/**
 * The app's [LocationCacheHost]: every location manager is the process-wide
 * [ZomatoLocationManager], and location search opens the consumer location search screen (the
 * same choices the app's navigation bridge makes). Holds only the application context.
 */
class AppLocationCacheHost(context: Context) : LocationCacheHost {
    private val appContext: Context = context.applicationContext

    override fun createLocationManager(): BaseLocationManager = ZomatoLocationManager

    override fun getContext(): Context = appContext

    override fun startSearchForResultFromFragment(
        fragment: Fragment?,
        config: LocationSearchActivityStarterConfig?,
        requestCode: Int
    ) {
        val context = fragment?.context ?: return
        if (config == null || fragment.activity?.isFinishing != false) return
        fragment.startActivityForResult(ConsumerLocationSearchActivity.createIntent(context, config), requestCode)
    }

    override fun startSearchForResult(activity: Activity, config: LocationSearchActivityStarterConfig?, requestCode: Int) {
        ConsumerLocationSearchActivity.startForResult(activity, config ?: LocationSearchActivityStarterConfig(), requestCode)
    }

    override fun startSearch(activity: Activity, config: LocationSearchActivityStarterConfig?) {
        ConsumerLocationSearchActivity.startForResult(activity, config ?: LocationSearchActivityStarterConfig(), SEARCH_REQUEST_CODE)
    }

    override fun createSearchIntent(activity: Activity, config: LocationSearchActivityStarterConfig?): Intent =
        ConsumerLocationSearchActivity.createIntent(activity, config ?: LocationSearchActivityStarterConfig())

    companion object {
        /** The request code the app's navigation bridge uses for a plain location search. */
        const val SEARCH_REQUEST_CODE = 17011
    }
}
