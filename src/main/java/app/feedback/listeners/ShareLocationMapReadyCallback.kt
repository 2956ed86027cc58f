/*
 * Configures the Google map once it is ready and hands it to the share-location activity. Zoom and
 * tilt gestures and the built-in controls are switched off, and a bottom padding and zoom limits
 * are applied. The map style is loaded from a raw resource. The my-location layer is shown only
 * when fine location is granted and device location is switched on.
 */
package app.feedback.listeners

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import chat.kit.core.ChatUiKit
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.init.ChatSdk
import kotlin.math.roundToInt

class ShareLocationMapReadyCallback(private val activity: ChatSdkShareLocationActivity) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // Storing the map on the activity is what lets SendLocationClickListener read the camera
        // target later.
        activity.map = map
        map.uiSettings.apply {
            isZoomGesturesEnabled = false
            isMyLocationButtonEnabled = false
            isCompassEnabled = false
            isIndoorLevelPickerEnabled = false
            isMapToolbarEnabled = false
            isTiltGesturesEnabled = false
        }
        map.setIndoorEnabled(false)
        map.isTrafficEnabled = false
        // The bottom padding multiplies the dimension by xdpi over the 160 dpi baseline and rounds
        // the result. For example, a dimension of 4 at 320 xdpi gives 8 pixels.
        map.setPadding(
            0,
            0,
            0,
            ChatUiKit.instance.getDimension(R.dimen.sushi_spacing_nano)
                .times(activity.resources.displayMetrics.xdpi.div(DisplayMetrics.DENSITY_DEFAULT))
                .roundToInt()
        )
        map.setMaxZoomPreference(ChatSdkShareLocationActivity.maxZoom)
        map.setMinZoomPreference(ChatSdkShareLocationActivity.minZoom)
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.one_support_map_home))

        (activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let {
            // From Android P onward the compat check is used; on older versions, location counts
            // as on if either the network or the GPS provider is enabled. If no LocationManager is
            // returned, the layer setting is left unchanged.
            map.isMyLocationEnabled =
                ContextCompat.checkSelfPermission(
                    ChatSdk.instance.getApplication(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            LocationManagerCompat.isLocationEnabled(it)
                        } else {
                            it.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                                    it.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        }
        }
    }
}
