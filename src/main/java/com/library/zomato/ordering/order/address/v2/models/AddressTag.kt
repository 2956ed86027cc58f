/*
 * A selectable address label; value starts as the title and may be reassigned.
 */
package com.library.zomato.ordering.order.address.v2.models

open class AddressTag(val title: String, var value: String = title, val default: Boolean = false, val identifier: String = "") : com.library.zomato.ordering.order.address.v2.rv.LocationData(4) {

    override fun equals(other: Any?): Boolean {
        // Only title is compared, so two Home tags with different values are equal, matching
        // hashCode.
        if (other != null && other is AddressTag) {
            return other.title == title
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
