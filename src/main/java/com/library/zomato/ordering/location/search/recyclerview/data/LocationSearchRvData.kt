/*
 * Common row type for the location search list; each row returns one of these codes from getType.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import app.base.items.SearchItem

interface LocationSearchRvData : SearchItem {
    override fun getType(): Int

    /**
     * Codes run from 0 to 10 without gaps; a new row type needs an unused value.
     */
    companion object {
        val SECTION_HEADER = 0
        val LOCATION_ITEM = 1
        val CURRENT_LOCATION = 2
        val NO_RESULT_MSG = 3
        val ADD_ADDRESS = 4
        val LOADER = 5
        val SEE_MORE = 6
        val TOP_SNIPPET = 7
        val BOTTOM_LOGO = 8
        val CURRENT_LOCATION_V2 = 9
        val TOP_SNIPPET_V2 = 10
    }
}
