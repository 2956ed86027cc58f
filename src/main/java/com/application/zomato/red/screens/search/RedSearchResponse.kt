/*
 * Gson model of a search among partner restaurants: the count the server reports and the
 * restaurants it returned. It is Serializable so it can travel in bundles.
 */
package com.application.zomato.red.screens.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

import com.application.zomato.data.Restaurant

/** Results of a search among the membership's partner restaurants. */
class RedSearchResponse : Serializable {
    /**
     * Stays 0 when the answer leaves the key out. It can differ from the size of restaurants.
     */
    @Expose
    @SerializedName("results_found")
    var resultsFound: Int = 0

    /**
     * Null, not empty, when the key is missing.
     */
    @Expose
    @SerializedName("restaurants")
    var restaurants: ArrayList<Restaurant>? = null
}
