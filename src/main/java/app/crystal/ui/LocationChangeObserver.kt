/*
 * Copies the emitted success action into the view model's location search config, then launches a
 * location search from the fragment with request code 111.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import app.location.LocationCacheManager
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.location.ChangeAppLocationData

class LocationChangeObserver<T>(
    private val fragment: CrystalBottomSheetFragmentV2,
) : Observer<T> {
    override fun onChanged(value: T) {
        val config = value as ChangeAppLocationData?
        val searchConfig = fragment.viewModel?.getLocationSearchConfig()
        // Runs before the activity check, so a null emission clears the stored action even when no
        // search starts.
        searchConfig?.addressUpdateSuccessAction =
            config?.addressUpdateSuccessAction

        val activity = fragment.activity
        // No search starts without a search config or with a finishing or destroyed activity.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && searchConfig != null) {
            val repo = LocationCacheManager.getInstance()
            repo.communicator.startSearchForResultFromFragment(
                fragment,
                searchConfig,
                111,
            )
        }
    }
}
