package com.application.zomato.activities

import android.content.Intent
import android.location.Location
import android.os.Bundle
import app.consumer.main.home.location.LocationKit
import app.http.Callback
import app.location.LocationCacheManager
import app.location.LocationObserver
import app.location.api.LocationRepositoryImpl
import app.location.api.LocationResult2
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.zomato.commons.ZLatLng

/**
 * The screen that asks for a location before a link opens: the router sends a link here (with its
 * extras and data) while no location is chosen. The location is found as the home's location gate
 * finds it: the device location (with the permission granted) looked up on the server, else the
 * location search. Once the app has a location the link goes back to the router; a search left
 * without a pick leaves the link unopened.
 */
class MigratorActivity : ZBaseActivity(), LocationObserver {

    private var searchOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState?.getBoolean(KEY_SEARCH_OPEN) == true) {
            searchOpen = true
            return
        }
        when {
            LocationKit.getCurrentLocation() != null -> routeLink()
            LocationCacheManager.hasFineLocationPermission() -> LocationKit.getInstance().fetchLocation(this)
            else -> openLocationSearch()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SEARCH_OPEN, searchOpen)
    }

    override fun onDestroy() {
        LocationKit.getInstance().removeListener(this)
        super.onDestroy()
    }

    override fun onLocationUpdated(location: Location) {
        LocationKit.getInstance().removeListener(this)
        LocationRepositoryImpl().fetchLocation(
            ZLatLng(location.latitude, location.longitude), 0, true, true, location.accuracy.toInt(),
            location.time.toString(), true, 0, false, null, null, null, LocationSearchSource.APP_LAUNCH.source,
            null, null, null,
            object : Callback<LocationResult2> {
                override fun onSuccess(result: LocationResult2) {
                    val found = result.locationResult?.location
                    if (result.success && result.locationResult?.status == "success" && found != null) {
                        setLocationAndRoute(found, LocationSearchSource.APP_LAUNCH.source)
                    } else {
                        onFailure(null)
                    }
                }

                override fun onFailure(exception: Throwable?) {
                    if (!isFinishing && !isDestroyed) openLocationSearch()
                }
            })
    }

    override fun onLocationError(errorMsg: String?) {
        LocationKit.getInstance().removeListener(this)
        openLocationSearch()
    }

    private fun openLocationSearch() {
        searchOpen = true
        LocationCacheManager.getInstance().startSearchForResult(
            this, LocationSearchActivityStarterConfig(searchType = SearchType.DEFAULT, source = LocationSearchSource.NO_LOCATION),
            REQUEST_LOCATION_SEARCH)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_LOCATION_SEARCH) return
        val picked = data?.getSerializableExtra("extra_zomato_location") as? ZomatoLocation
        if (resultCode == RESULT_OK && picked != null) {
            setLocationAndRoute(picked, LocationSearchSource.NO_LOCATION.source)
        } else {
            finish()
        }
    }

    private fun setLocationAndRoute(location: ZomatoLocation, source: String) {
        if (isFinishing || isDestroyed) return
        LocationCacheManager.getInstance().setLocation(location, source)
        routeLink()
    }

    /** The link goes back to the router as it came: its extras, and its data as a viewed link. */
    private fun routeLink() {
        val router = Intent(this, DeepLinkRouter::class.java)
        intent.extras?.let { router.putExtras(it) }
        intent.data?.let {
            router.data = it
            router.action = Intent.ACTION_VIEW
        }
        startActivity(router)
        finish()
    }

    companion object {
        const val REQUEST_LOCATION_SEARCH = 1207
        private const val KEY_SEARCH_OPEN = "search_open"
    }
}
