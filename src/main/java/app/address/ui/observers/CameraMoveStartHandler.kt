/*
 * When a camera move starts, drops every pending message on both fragment handlers (a null token
 * removes all), removes the POI title views, clears the live data, marks the map idle and hides
 * the pin message and content.
 */
package app.address.ui.observers

import android.view.View
import com.google.android.gms.maps.GoogleMap

class CameraMoveStartHandler(private val host: MapBoundsObserver) : GoogleMap.OnCameraMoveStartedListener {

  override fun onCameraMoveStarted(reason: Int) {
    host.fragment.mainHandler.removeCallbacksAndMessages(null)
    host.fragment.touchHandler.removeCallbacksAndMessages(null)
    host.fragment.binding.poiTitleContainer.removeAllViews()
    host.fragment.viewmodel.liveData.value = null
    val hostRef = host.fragment.hostRef?.get()
    hostRef?.mapCallbacks?.setMapIdle(true)
    host.fragment.binding.pinMessageLayout.visibility = View.GONE
    host.fragment.binding.content.hide()
  }
}
