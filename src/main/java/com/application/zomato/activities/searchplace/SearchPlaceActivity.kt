package com.application.zomato.activities.searchplace

import android.os.Bundle
import android.view.View
import app.binding.SearchEmptyStateBinding
import app.binding.SearchEmptyStateBindingImpl
import app.search.place.item.LocationItem
import app.search.place.item.SearchPlaceAdapter
import app.searchplace.CameraIdleListener
import app.searchplace.LocationLatLngCallback
import app.searchplace.SearchPlaceViewModel
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.zomato.commons.ZLatLng

/**
 * The map-based place picker: type a place and pick one of the suggestions, or take the device's
 * location, and the map moves there; moving the map picks its centre. Confirming returns the
 * field's text ("address") and the picked point ("latlng"). The screen opens at the point and
 * address its intent holds, when it holds them.
 */
class SearchPlaceActivity : ZBaseActivity() {

    lateinit var binding: SearchEmptyStateBinding
    lateinit var viewModel: SearchPlaceViewModel
    /** Null until the map has loaded. */
    @JvmField
    var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.search_empty_state, null)
        setContentView(root)
        binding = SearchEmptyStateBindingImpl(root)
        viewModel = SearchPlaceViewModel(intent.extras ?: Bundle(), SearchPlaceActivityListener(this))
        // A tapped suggestion is looked up for its point, which the map then moves to.
        viewModel.resultsAdapter.callback = object : SearchPlaceAdapter.SearchPlaceCallback {
            override fun onLocationClicked(item: LocationItem) {
                viewModel.model.repository.fetchLocationFromLatLng(null, item.location, false, null,
                    LocationLatLngCallback(viewModel.model, item.location))
            }
        }
        binding.setViewModel(viewModel)
        viewModel.onStart()
        setupToolbar(viewModel.headerItem?.title, true, 0, null)
        root.findViewById<View>(R.id.use_current_location).setOnClickListener { viewModel.model.confirmSelection() }
        (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnCameraIdleListener(CameraIdleListener(this))
            viewModel.model.lastLatLng?.let { googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it.toLatLng(), ZOOM)) }
        }
    }

    override fun onDestroy() {
        if (::viewModel.isInitialized) {
            com.application.zomato.app.ZomatoApp.instance.locationListener.listeners.remove(viewModel.model)
        }
        super.onDestroy()
    }

    /** The view model's side of the screen: a picked place moves the map and fills the field. */
    class SearchPlaceActivityListener(@JvmField val activity: SearchPlaceActivity) : SearchPlaceViewModel.SearchPlaceListener {
        fun onLocationSelected(latLng: ZLatLng?, address: String?) {
            val model = activity.viewModel
            model.model.lastLatLng = latLng
            model.model.lastAddress = address
            // The field is filled while the spinner still shows, so its watcher starts no search.
            if (!address.isNullOrEmpty()) {
                model.setGpsLoading(true)
                activity.binding.searchEditText.setText(address)
            }
            model.setGpsLoading(false)
            model.resultsAdapter.clearData()
            if (latLng != null) {
                activity.map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng.toLatLng(), ZOOM))
            }
        }
    }

    companion object {
        private const val ZOOM = 17f

        /** The map came to rest at [latLng]: that is the point a confirm returns. */
        @JvmStatic
        fun onCameraMoved(activity: SearchPlaceActivity, latLng: ZLatLng?) {
            activity.viewModel.model.lastLatLng = latLng
        }
    }
}
