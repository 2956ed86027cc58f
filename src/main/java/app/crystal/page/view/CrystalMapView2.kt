/*
 * Declares the map side of the crystal page. Callers read the cart id and zoom level, and
 * subscribe to LiveData streams for background, markers, map data, visibility, loading, readiness,
 * actions and errors. User intent goes back through the click, URL, refresh and interactivity
 * calls.
 */
package app.crystal.page.view

import androidx.lifecycle.LiveData
import app.analytics2.Resource2
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.MapActionData
import java.util.ArrayList

interface CrystalMapView2 {

    /**
     * Nullable here; CrystalPageController narrows it to a non-null String.
     */
    fun getCartId(): String?

    val mapZoomLevel: Int


    // LiveData
    fun observeDeliveryBackground(): LiveData<DeliveryBgData?>
    fun observeMapMarkers(): LiveData<Pair<MapData, ArrayList<Int?>?>?>
    fun observeMapData(): LiveData<MapData?>
    fun observeMapVisibility(): LiveData<Resource2<Boolean>>
    fun observeMapLoading(): LiveData<Resource2<Boolean>>
    fun observeMapReady(): LiveData<Boolean?>?
    fun observeMapAction(): LiveData<Resource2<MapActionData>>?
    fun observeMapError(): LiveData<Resource2<Boolean>>?

    fun onActionClicked(action: ActionItemData?)
    fun openExternalUrl(url: String?, trackingData: String?)
    fun refreshMap()
    fun setMapInteractive(interactive: Boolean)
}
