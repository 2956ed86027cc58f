/*
 * Handles the primary button of the update-location prompt. After logging the tap, it first tries
 * a non-blank deeplink. Failing that, it tries an action that JsonHolder's helper resolves to
 * location settings, which asks for fine location permission or, once granted, shows location
 * settings. When neither applies, the click action is passed to the fragment's listener. The
 * prompt is dismissed in every case.
 */
package app.menucart.callbacks

import android.view.View
import app.actions.api.AnalyticsHelper
import app.location.LocationCacheManager
import app.core.basics.permissions.PermissionHelper
import app.utils.ActivityUtils
import app.ui.json.holder.JsonHolder
import com.library.zomato.ordering.location.LocationSettingsActionData
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.zomato.ui.lib.data.action.DeeplinkActionData

class LocationPromptClickListener(private val fragment: UpdateLocationPromptFragment,
                                  private val model: UpdateLocationPromptFragment.LocationPromptInitModel?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.context?.let { _context ->

            AnalyticsHelper.trackLocationPrompt(model?.type, 1)

            // Click data that is not a DeeplinkActionData gives null here, which moves on to the
            // helper path.
            val deeplinkData = model?.primButtonData?.clickAction?.actionData as? DeeplinkActionData
            // The chain gives true when a handler ran, null to fall through to the next elvis, and
            // false when no handler applied or the helper is absent.
            val success = deeplinkData?.url?.takeIf { it.isBlank().not() }?.let {
                ActivityUtils.openDeeplink(_context, it, null)
                true
            } ?: JsonHolder.helper?.let { helper ->
                val actionType = model?.primButtonData?.clickAction?.actionType ?: ""
                val clazz = helper.resolveType(actionType)
                val activity = fragment.activity
                // The settings branch also needs the hosting activity, which is passed to both the
                // permission request and the settings call.
                if (clazz == LocationSettingsActionData::class.java && activity != null) {
                    with(activity) {
                        LocationCacheManager.let {
                            when {
                                // request the permission when it is not granted, otherwise show the location settings
                                !it.hasFineLocationPermission() -> PermissionHelper.requestLocationPermission(this)
                                else -> it.getInstance().showLocationSettings(this)
                            }
                        }
                    }
                    true
                } else {
                    null
                }
            } ?: false

            // Only unhandled clicks reach the listener, for example an action type that resolves
            // to some other class.
            if (!success) {
                model?.primButtonData?.clickAction?.let { fragment.listener?.onPrimaryAction(it) }
                fragment.dismiss()
            }
        }
        fragment.dismiss()
    }

}
