/*
 * While the camera moves, marks the map idle if POIs are on and a pin animation is pending, and
 * clears the live data once the title pin has a width and the first idle has passed.
 */
package app.address.ui.observers

import com.google.android.gms.maps.GoogleMap

class CameraMoveHandler(private val host: MapBoundsObserver) : GoogleMap.OnCameraMoveListener {

  override fun onCameraMove() {
    if (!host.fragment.isPoiDisabled && host.fragment.shouldAnimatePin) {
      val hostRef = host.fragment.hostRef?.get()
      hostRef?.mapCallbacks?.setMapIdle(true)
    }
    if (host.fragment.poiTitlePinView?.measuredWidth?.let { it > 0 } == true) {
      if (!host.fragment.isFirstIdle) {
        host.fragment.viewmodel.liveData.value = null
      }
    }
  }
}
