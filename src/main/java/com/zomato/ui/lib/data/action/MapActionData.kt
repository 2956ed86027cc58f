/*
 * Map action payload that Gson fills from JSON: a target point and a source point, each split into
 * separate nullable latitude and longitude values.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapActionData(
        @SerializedName("latitude") @Expose
        val latitude: Double?,
        @SerializedName("longitude") @Expose
        val longitude: Double?,
        @SerializedName("src_latitude") @Expose
        val srcLatitude: Double?,
        @SerializedName("src_longitude") @Expose
        val srcLongitude: Double?) : ActionData
