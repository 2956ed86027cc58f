package core.application.main.tabbed.location

import app.actions.api.AnalyticsHelper
import app.alert.ui.AlertActionCommunicator
import app.location.LocationCacheManager
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The buttons of the centred location prompt dialog. Each closes the dialog and logs its code
 * (1 primary, 0 secondary, -1 neutral); the primary one then fixes the location: the location
 * settings for the GPS and permission prompts, the location search for every other prompt.
 */
class LocationPromptDialogListener(
    private val fragment: ConsumerLocationFragment,
    private val prompt: ZomatoLocation.LocationPrompt
) : AlertActionCommunicator {

    override fun onPositiveClick(positiveActionData: ButtonData?) {
        fragment.dismissDialog()
        AnalyticsHelper.trackLocationPrompt(prompt.type, 1)
        when (prompt.type) {
            "ENABLE_GPS", "ALLOW_LOCATION_PERMISSION" ->
                fragment.activity?.let { LocationCacheManager.getInstance().showLocationSettings(it) }
            else -> fragment.launchLocationSearch()
        }
    }

    override fun onNegativeClick(negativeActionData: ButtonData?) {
        fragment.dismissDialog()
        AnalyticsHelper.trackLocationPrompt(prompt.type, 0)
    }

    override fun onNeutralClick(neutralActionData: ButtonData?) {
        fragment.dismissDialog()
        AnalyticsHelper.trackLocationPrompt(prompt.type, -1)
    }
}
