/*
 * No-results row holding the searched query, whether the error state shows, and a title.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import com.library.zomato.ordering.R

import app.resources3.ResourceUtils

open class ErrorItemData : LocationSearchRvData {
    var query: String = ""
    var showErrorState: Boolean = false
    /**
     * Read from string resources each time an instance is built.
     */
    var errorTitle: String = ResourceUtils.getString(R.string.ordersdk_location_not_found)
    override fun getType(): Int = LocationSearchRvData.NO_RESULT_MSG

    /**
     * Uses the runtime class, so a subclass never equals a plain instance; errorTitle is ignored,
     * so a changed title alone keeps items equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ErrorItemData

        if (query != other.query) return false
        if (showErrorState != other.showErrorState) return false

        return true
    }
}
