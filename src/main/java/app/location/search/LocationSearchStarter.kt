/*
 * Contract for opening the location search screen. It can start from an activity or a fragment,
 * with or without a request code for a result, and it can also build the launch Intent without
 * starting it.
 */
package app.location.search

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

interface LocationSearchStarter {
    /**
     * The fragment may be null, so implementations decide what happens when there is no host.
     */
    fun startSearchForResultFromFragment(
        fragment: Fragment?,
        config: LocationSearchActivityStarterConfig?,
        requestCode: Int
    )

    fun startSearchForResult(
        activity: Activity,
        config: LocationSearchActivityStarterConfig?,
        requestCode: Int
    )

    fun startSearch(activity: Activity, config: LocationSearchActivityStarterConfig?)
    fun createSearchIntent(
        activity: Activity,
        config: LocationSearchActivityStarterConfig?
    ): Intent
}
