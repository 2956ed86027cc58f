/*
 * Fits the map to each non-null bounds value. It clears the map and turns POIs off. Only when a
 * pin animation is pending does it detach the camera listeners, move the camera, and then install
 * the idle, move-start and move listeners. The handlers it creates reach the fragment through this
 * observer's public fragment field.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class MapBoundsObserver(val fragment: LocationMapFragment) : Observer<LatLngBounds?> {

  override fun onChanged(bounds: LatLngBounds?) {
    bounds?.apply {
      fragment.map?.clear()
      if (!fragment.isPoiDisabled) {
        fragment.isPoiDisabled = true
      }
      if (fragment.shouldAnimatePin) {
        fragment.map?.setOnCameraIdleListener(null)
        fragment.map?.setOnCameraMoveStartedListener(null)
        fragment.map?.setOnCameraMoveListener(null)
        // While isFirstIdle stays true, CameraMoveHandler does not clear the live data.
        fragment.isFirstIdle = true
        // The second argument is the padding in pixels kept between the bounds and the map edges.
        fragment.map?.moveCamera(CameraUpdateFactory.newLatLngBounds(this, 160))
        fragment.map?.setOnCameraIdleListener(fragment.cameraIdleListener)
        fragment.map?.setOnCameraMoveStartedListener(CameraMoveStartHandler(this@MapBoundsObserver))
        fragment.map?.setOnCameraMoveListener(CameraMoveHandler(this@MapBoundsObserver))
        // Cleared so that later bounds values only clear the map, without moving the camera or
        // reinstalling listeners.
        fragment.shouldAnimatePin = false
      }
    }
  }
}
