/*
 * Add-address row in the location search list; it has no fields, so any two instances compare
 * equal.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

class AddAddressItemData : LocationSearchRvData {
    override fun getType(): Int = LocationSearchRvData.ADD_ADDRESS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }
}
