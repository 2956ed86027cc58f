/*
 * Forwards the outcome of one marker's image load to the map fragment's updateCustomer, passing
 * the loaded bitmap once loading completes.
 */
package app.crystal.markers

import android.graphics.Bitmap
import android.view.View
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolution.data.MarkerData
import com.zomato.zimageloader.ZImageLoader

class MarkerIconLoadFirst(val mapView: CrystalMapView, val marker: MarkerData) :
    ZImageLoader.ImageLoadListener {
    override fun onLoadingStarted(view: View?) {}
    override fun onLoadingComplete(
        view: View?,
        bitmap: Bitmap?
    ) {
        mapView.mapFragment?.updateCustomer(marker, bitmap)
    }

    override fun onLoadingFailed(
        view: View?,
        e: Exception?,
        errors: List<Throwable>?
    ) {
        // A failed load still calls updateCustomer, with a null bitmap; if mapView has no
        // fragment, neither callback does anything.
        mapView.mapFragment?.updateCustomer(marker, null)
    }
}
