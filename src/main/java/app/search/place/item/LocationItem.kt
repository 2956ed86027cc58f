package app.search.place.item

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** One place suggestion of the place search: its title and subtitle. */
class LocationItem(val location: ZomatoLocation) : CustomRecyclerViewData(TYPE_LOCATION) {
    companion object {
        const val TYPE_LOCATION = 2
    }
}
