/*
 * Outer Gson envelope whose "response" key holds the AllContactDetails payload, or null when
 * absent.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AllContactDetailsWrapper {
    @SerializedName("response")
    @Expose
    val allContactDetails: AllContactDetails? = null
}
