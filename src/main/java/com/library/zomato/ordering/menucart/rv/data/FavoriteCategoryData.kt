/*
 * Tracks a category id, an added flag and a mutable count starting at 0.
 */
package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

data class FavoriteCategoryData (
        val catId : String,
        val isAdded : Boolean,
        var count : Int = 0
) : Serializable
