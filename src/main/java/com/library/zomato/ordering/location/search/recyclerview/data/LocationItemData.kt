/*
 * One location row in the search list: the location, its texts, icon, separators, delivery and
 * distance labels, edit options and a loading flag. Every field is a mutable var with a default,
 * set after construction.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.atomiclib.data.IconData

class LocationItemData : LocationSearchRvData {
    var position = 0
    var zomatoLocation: ZomatoLocation? = null
    var title: String? = null
    var subTitle: String? = null
    var icon: IconData? = null
    var identifier: String? = null
    var showTopSeparator = false
    var showBottomSeparator = true
    var shouldShowTag = false
    var shouldShowDelivers = false
    /**
     * Defaults to true and is compared in equals alongside shouldShowDelivers.
     */
    var delivers = true
    var distance: String? = null
    var showEditOptions = false
    var loading = false

    override fun getType(): Int = LocationSearchRvData.LOCATION_ITEM

    /**
     * Compares display fields and the location; position, identifier and shouldShowTag are left
     * out, so two rows with the same title but identifiers "a" and "b" are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationItemData

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (showTopSeparator != other.showTopSeparator) return false
        if (showBottomSeparator != other.showBottomSeparator) return false
        if (zomatoLocation != other.zomatoLocation) return false
        if (shouldShowDelivers != other.shouldShowDelivers) return false
        if (delivers != other.delivers) return false
        if (showEditOptions != other.showEditOptions) return false
        if (loading != other.loading) return false
        if (icon != other.icon) return false
        if (distance != other.distance) return false

        return true
    }
}
