/*
 * Gson maps the answer's "status" and its "origin_addresses" and "destination_addresses" arrays
 * onto these fields by their annotations, and a key missing from the answer leaves its field null.
 */
package com.application.zomato.data.googleDistance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The distance-matrix answer: its status and the origin/destination addresses. */
class GoogleDistanceMatrix : Serializable {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("origin_addresses")
    var originAddresses: ArrayList<String>? = null

    @Expose
    @SerializedName("destination_addresses")
    var destinationAddresses: ArrayList<String>? = null
}
