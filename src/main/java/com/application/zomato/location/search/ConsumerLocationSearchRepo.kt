/*
 * Keeps saved, recent and nearby location lists as LiveData on top of the base presenter's search,
 * filling each one in fetchLocations only when its starter config flag is set. The saved list
 * changes through three paths: the fetch callback, in-place edits from onAddressModelChanged, and
 * deleteSavedLocation, which also reports progress through loadState. Nearby locations come from
 * the map config's POIs when there are any, and from the nearby fetcher otherwise. Fetch results
 * are delivered with postValue, while edits and the delete result use setValue, so those paths
 * must run on the main thread.
 */
package com.application.zomato.location.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources3.PrefsHelper
import app.http.Callback
import app.network.metrics.ApiStatus
import app.consumer.location.search.LocationSearchRepo
import app.consumer.location.search.nearby.NearbyLocationsFetcher
import app.consumer.location.search.saved.SavedLocationsFetcher
import app.location.LocationCacheManager
import app.address.data.AddressFetcher
import app.location.search.api.LocationSearchApi
import app.location.search2.LocationSearchPresenter
import app.order.network.CartNetwork
import com.application.zomato.db.ZLocationDB
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.SavedLocationType
import com.zomato.commons.network.LoadState
import q8.b0.a

class ConsumerLocationSearchRepo(
        userAddressesFetcher: AddressFetcher,
        locationSearchResultsFetcher: LocationSearchApi,
        userSavedLocationsFetcher: SavedLocationsFetcher,
        nearbyLocationsFetcher: NearbyLocationsFetcher,
        starterConfig: LocationSearchActivityStarterConfig
) : LocationSearchPresenter(userAddressesFetcher, locationSearchResultsFetcher, starterConfig), LocationSearchRepo {

    /**
     * These duplicate the constructor parameters and are assigned in init, which runs after the
     * LiveData initializers below. Only methods read them.
     */
    private val userAddressesFetcher: AddressFetcher
    private val locationSearchResultsFetcher: LocationSearchApi
    private val userSavedLocationsFetcher: SavedLocationsFetcher
    private val nearbyLocationsFetcher: NearbyLocationsFetcher
    private val starterConfig: LocationSearchActivityStarterConfig

    private val savedLocations = MutableLiveData<List<ZomatoLocation>>()
    private val recentLocations = MutableLiveData<List<ZomatoLocation>>()
    private val nearbyLocations = MutableLiveData<List<ZomatoLocation>>()

    override fun getSavedLocations(): LiveData<List<ZomatoLocation>> {
        return savedLocations
    }

    override fun getNearbyLocations(): LiveData<List<ZomatoLocation>> {
        return nearbyLocations
    }

    /**
     * Works on a copy of the list and publishes it only if something changed. For example, with
     * saved ids [5, 7], an old TYPE_LOCATION with oldId 5 and a new location with id 9, the result
     * is [7, 9].
     */
    override fun onAddressModelChanged(addressModel: AddressResultModel) {
        var shouldNotify = false
        var tempSavedLocations: MutableList<ZomatoLocation> = ArrayList()
        savedLocations.value?.let { tempSavedLocations.addAll(it) }
        if (addressModel.oldState === SavedLocationType.TYPE_LOCATION) {
            addressModel.oldId?.let { oldId ->
                val idToRemove = oldId.toInt()
                // Entries with a null id are always kept.
                tempSavedLocations = tempSavedLocations.filter {oldLocation -> oldLocation.locationId == null || oldLocation.locationId != idToRemove}.toMutableList()
                shouldNotify = true
            }
        }
        // A location whose id is null or 0 is not appended. Duplicates are not checked, so an
        // edited entry moves to the end of the list.
        if (addressModel.zomatoLocation?.locationId != null && addressModel.zomatoLocation?.locationId != 0) {
            addressModel.zomatoLocation?.let {
                tempSavedLocations.add(it)
                shouldNotify = true
            }
        }
        // If nothing matched, the current value, including null, stays untouched.
        if (shouldNotify) savedLocations.value = tempSavedLocations
    }

    override fun deleteSavedLocation(id: Int) {
        // All three states of this call carry the same first value, 3.
        loadState.value = Pair(3, LoadState.LOADING)
        userSavedLocationsFetcher.deleteLocation(id, object : Callback<ApiStatus> {
            override fun onSuccess(response: ApiStatus) {
                // The status is compared case-insensitively, and any other status is routed to
                // onFailure(null), which sets FAILED.
                if (response.status.equals("success", ignoreCase = true)) {
                    loadState.setValue(Pair(3, LoadState.LOADED))
                    val resultList = savedLocations.value?.filter { oldLocation ->
                        oldLocation.locationId == null || oldLocation.locationId != id
                    }
                    // If no saved list was ever loaded, the list is left null rather than set.
                    if (resultList != null)
                        savedLocations.value = (resultList)
                    val source = a.nullToEmpty(starterConfig.source?.source)
                    LocationCacheManager.getInstance().updateLocationForLocationId(id, source)
                    // Let the SDK listeners know that the saved location was removed
                    for (listener in CartNetwork.listeners) {
                        // Each registered listener is called with the user id from prefs, which
                        // defaults to 0, and with the deleted id in several argument positions.
                        listener.onActionFinished(2408, PrefsHelper.getInt("uid", 0), id, null, id, true, id.toString(), source)
                    }
                } else {
                    onFailure(null)
                }
            }

            override fun onFailure(e: Throwable?) {
                loadState.setValue(Pair(3, LoadState.FAILED))
            }
        })
    }

    override fun getRecentLocations(): LiveData<List<ZomatoLocation>> {
        return recentLocations
    }

    override suspend fun fetchLocations() {
        // The base presenter's fetch runs first. Each section below is gated by its own flag and
        // runs independently of the others.
        super.fetchLocations()
        if (starterConfig.showUserSavedLocations) {
            userSavedLocationsFetcher.fetchSavedLocations(SavedLocationsCallback(this))
        }
        if (starterConfig.showNearbyLocations) {
            val presavedLocation = starterConfig.mapConfig?.zomatoLocation
            // An empty POI list counts as absent, so the nearby fetcher is used instead.
            val presavedPois = presavedLocation?.pois?.takeIf { it.isNotEmpty() }
            if (presavedLocation != null && presavedPois != null) {
                val pois = presavedPois.map {
                    it.let {
                        // Each POI becomes a location: its name is used for both the title and the
                        // entity name, missing coordinates become 0.0, and it inherits the
                        // parent's POIs, address template, place and city.
                        ZomatoLocation().apply {
                            displayTitle = a.nullToEmpty(it.name)
                            displaySubtitle = a.nullToEmpty(it.heuristics)
                            entityName = a.nullToEmpty(it.name)
                            entityLatitude = it.latitude ?: 0.0
                            entityLongitude = it.longitude ?: 0.0
                            this.pois = presavedLocation.pois
                            this.addressTemplate = presavedLocation.addressTemplate
                            this.isOrderLocation = 1
                            this.place = presavedLocation.place
                            this.city = presavedLocation.city
                            this.icon = it.icon
                            this.distanceText = it.distanceText
                            this.entityTitle = it.entityTitle
                            this.entitySubtitle = it.enititySubtitle
                        }
                    }
                }
                // postValue is used because this suspend function may run off the main thread.
                nearbyLocations.postValue(pois)
            } else {
                nearbyLocationsFetcher.fetchNearbyLocations(NearbyLocationsCallback(this))
            }
        }
        if (starterConfig.showRecentLocations) {
            // The DAO is read inline here, and if the database or its DAO is null, null is posted.
            recentLocations.postValue(ZLocationDB.getInstance()?.locationDao()?.getRecentLocations())
        }
    }

    init {
        this.userAddressesFetcher = userAddressesFetcher
        this.locationSearchResultsFetcher = locationSearchResultsFetcher
        this.userSavedLocationsFetcher = userSavedLocationsFetcher
        this.nearbyLocationsFetcher = nearbyLocationsFetcher
        this.starterConfig = starterConfig
    }

    /**
     * As a nested class, it can write the repo's private LiveData fields.
     */
    private class SavedLocationsCallback(private val repo: ConsumerLocationSearchRepo) : Callback<List<ZomatoLocation>> {
        override fun onSuccess(response: List<ZomatoLocation>) {
            // An empty result leaves the previous list in place, and failures are ignored, which
            // has the same effect.
            val savedLocations = response.takeIf { it.isNotEmpty() }
            if (savedLocations != null) repo.savedLocations.postValue(savedLocations)
        }

        override fun onFailure(e: Throwable?) {}
    }

    private class NearbyLocationsCallback(private val repo: ConsumerLocationSearchRepo) : Callback<List<ZomatoLocation>> {
        override fun onSuccess(response: List<ZomatoLocation>) {
            // Same as the saved callback: empty results and failures keep the current nearby list.
            val nearbyLocations = response.takeIf { it.isNotEmpty() }
            if (nearbyLocations != null) repo.nearbyLocations.postValue(nearbyLocations)
        }

        override fun onFailure(e: Throwable?) {}
    }

}
