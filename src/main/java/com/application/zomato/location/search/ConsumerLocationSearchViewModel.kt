package com.application.zomato.location.search

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actions.location.LocationEventTracking
import app.base.items.SearchItem
import app.resources3.ResourceUtils
import com.application.zomato.R
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel

/**
 * The shared location search view model plus the consumer sections of [ConsumerLocationSearchRepo]:
 * saved, recent and nearby locations follow the shared list, each under its own header, and the
 * list is rebuilt whenever one of them changes; deleting a saved location goes through the repo.
 */
class ConsumerLocationSearchViewModel(
    private val consumerRepo: ConsumerLocationSearchRepo,
    tracker: LocationEventTracking?
) : LocationSearchViewModel(consumerRepo, tracker) {

    private val sectionObserver = Observer<List<ZomatoLocation>?> { refreshItems() }

    init {
        consumerRepo.getSavedLocations().observeForever(sectionObserver)
        consumerRepo.getRecentLocations().observeForever(sectionObserver)
        consumerRepo.getNearbyLocations().observeForever(sectionObserver)
    }

    override fun buildItemList(list: ArrayList<SearchItem>) {
        super.buildItemList(list)
        // The base class builds its first list while it is constructed, before this class's repo
        // is set; the sections join on the next build.
        @Suppress("SENSELESS_COMPARISON")
        if (consumerRepo == null) return
        addSection(list, consumerRepo.getSavedLocations().value, R.string.location_search_saved_locations, "saved_location")
        addSection(list, consumerRepo.getRecentLocations().value, R.string.location_search_recent_locations, "recent_location")
        addSection(list, consumerRepo.getNearbyLocations().value, R.string.location_search_nearby_locations, "nearby_location")
    }

    /** An empty or unloaded section adds nothing, not even its header. */
    private fun addSection(list: ArrayList<SearchItem>, locations: List<ZomatoLocation>?, titleRes: Int, identifier: String) {
        if (locations.isNullOrEmpty()) return
        list.add(sectionHeader(ResourceUtils.getString(titleRes)))
        locations.forEachIndexed { index, location ->
            list.add(LocationItemData().apply {
                showTopSeparator = index == 0
                showBottomSeparator = index != locations.lastIndex
                position = index
                this.identifier = identifier
                title = location.displayTitle
                subTitle = location.displaySubtitle
                zomatoLocation = location
                icon = location.icon
            })
        }
    }

    /**
     * Deleting a row that is no saved address lands here: a saved location (positive location id)
     * is removed through the repo, which drops it from the saved list.
     */
    override fun onEmptyLocationSelected(data: LocationItemData) {
        val locationId = data.zomatoLocation?.locationId ?: return
        if (locationId > 0) consumerRepo.deleteSavedLocation(locationId)
    }

    override fun onCleared() {
        consumerRepo.getSavedLocations().removeObserver(sectionObserver)
        consumerRepo.getRecentLocations().removeObserver(sectionObserver)
        consumerRepo.getNearbyLocations().removeObserver(sectionObserver)
        super.onCleared()
    }

    class Factory(private val repo: ConsumerLocationSearchRepo, private val tracker: LocationEventTracking?) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ConsumerLocationSearchViewModel(repo, tracker) as T
    }
}
