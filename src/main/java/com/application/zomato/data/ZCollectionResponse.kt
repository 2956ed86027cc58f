/*
 * Gson fills both fields from the "collection" and "restaurants" keys, and either stays null when
 * its key is absent.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One collection's details with its restaurants. */
class ZCollectionResponse : Serializable {
    @Expose
    @SerializedName("collection")
    var collection: UserCollection? = null

    @Expose
    @SerializedName("restaurants")
    var restaurants: ArrayList<Restaurant>? = null
}
