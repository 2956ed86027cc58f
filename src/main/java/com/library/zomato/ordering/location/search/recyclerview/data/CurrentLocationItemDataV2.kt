/*
 * Second current-location row; as a data class, its equality and hashing compare loading, title
 * and error.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

data class CurrentLocationItemDataV2(
        var loading: Boolean = false,
        var title: String? = null,
        var error: Boolean = false
) : LocationSearchRvData {
    override fun getType(): Int = LocationSearchRvData.CURRENT_LOCATION_V2
}
