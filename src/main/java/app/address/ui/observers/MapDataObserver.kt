/*
 * Sends each map data value, null included, to the host's location actions; the call is skipped
 * when the host reference is missing or cleared.
 */
package app.address.ui.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.ui.lib.data.map.MapData

class MapDataObserver(private val fragment: ConfirmLocationFragment) : Observer<MapData?> {

  override fun onChanged(data: MapData?) {
    val host = fragment.hostRef?.get()
    host?.locationActions?.setMapData(data)
  }
}
