/*
 * Holds a ping id and a table name read from JSON. It is Java-serializable, and both fields may be
 * null.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrackingData(
        @Expose
        @SerializedName("ping_id")
        var pingId: String?,
        @Expose
        @SerializedName("table")
        val table: String?
) : Serializable
