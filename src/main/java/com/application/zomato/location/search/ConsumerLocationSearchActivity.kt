/*
 * Opens the location search screen and builds its view model from a repo that combines address,
 * search, saved-location and nearby-location fetchers with the starter config read back from the
 * saved-instance bundle. Callers go through startForResult, which builds the intent with the
 * config as extras and then plays a slide animation. One tracker instance is both exposed to the
 * base activity and handed to the view model factory, so both report events through the same
 * object.
 */
package com.application.zomato.location.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.location.tracking.LocationEventTracker
import app.consumer.location.search.nearby.NearbyLocationsFetcherImpl
import app.consumer.location.search.saved.SavedLocationsFetcherImpl
import app.address.data.AddressFetcherImpl
import app.location.search.api.LocationSearchApiImpl
import app.locationsearch.ui.LocationSearchViewModel
import app.actions.location.LocationEventTracking
import com.application.zomato.R
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import q8.b0.a

open class ConsumerLocationSearchActivity : LocationSearchActivity() {

    /**
     * Created once per activity and shared by the tracker property and the view model factory.
     */
    private val searchStrategy: LocationEventTracking = LocationEventTracker()

    companion object {
        fun createIntent(context: Context, starterConfig: LocationSearchActivityStarterConfig): Intent {
            val intent = Intent(context, ConsumerLocationSearchActivity::class.java)
            val extras = a.starterConfigToBundle(starterConfig)
            intent.putExtras(extras)
            // With both flags, if this screen is already on the back stack, the screens above it
            // are cleared and the existing instance receives the intent instead of a new one being
            // stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }

        fun startForResult(activity: Activity, starterConfig: LocationSearchActivityStarterConfig, requestCode: Int) {
            val intent = createIntent(activity, starterConfig)
            activity.startActivityForResult(intent, requestCode)
            // This is called right after the launch, so the slide animation applies to this
            // transition.
            activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
        }
    }

    override val tracker: LocationEventTracking?
        get() = searchStrategy

    /**
     * The config comes from savedInstance, not from the intent. The provider is scoped to the
     * fragment, so when a view model already exists the factory is skipped, the existing view
     * model is returned, and the new repo goes unused.
     */
    override fun createSearchConfig(savedInstance: Bundle?, fragment: Fragment): LocationSearchViewModel {
        val repo = ConsumerLocationSearchRepo(
                AddressFetcherImpl(true),
                LocationSearchApiImpl(),
                SavedLocationsFetcherImpl(),
                NearbyLocationsFetcherImpl(),
                a.starterConfigFromBundle(savedInstance)
        )
        return ViewModelProvider(fragment, ConsumerLocationSearchViewModel.Factory(repo, searchStrategy)).get(ConsumerLocationSearchViewModel::class.java)
    }
}
