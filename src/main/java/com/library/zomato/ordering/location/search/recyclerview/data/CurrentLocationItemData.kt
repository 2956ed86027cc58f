/*
 * Current-location row state: a loading flag and an optional subtitle.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

class CurrentLocationItemData : LocationSearchRvData {
    var loading = false
    var subtitle: String? = null

    override fun getType(): Int = LocationSearchRvData.CURRENT_LOCATION

    /**
     * Compares class only, so loading and subtitle never make two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }
}
