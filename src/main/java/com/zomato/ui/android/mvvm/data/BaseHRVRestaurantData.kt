package com.zomato.ui.android.mvvm.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.userModals.UserRating

/**
 * A restaurant tile of a horizontal restaurant rail: the texts and rating a tile shows, the
 * restaurant it came from ([innerData]) and the tile layout [type]. Subclasses add the tracking of
 * their rail; by default showing a tile tracks nothing.
 */
open class BaseHRVRestaurantData<T>(val type: Int) : UniversalRvData {
    var innerData: T? = null
    var rating: UserRating? = null
    var resName: String = ""
    var resImageURL: String = ""
    var resLocalityVerbose: String = ""
    var highlightText: String = ""
    var descriptionText: String = ""
    var ratingColor: String = ""

    /** Called when the tile at [pos] is shown. */
    open fun trackImpression(pos: Int) {}
}
