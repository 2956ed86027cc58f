/*
 * Action payload updating an address's coordinates: the address id plus predicted latitude and
 * longitude, all nullable and mapped from snake_case JSON keys.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class UpdateAddressGeoLocationData(
        @SerializedName("address_id") @Expose
        val addressId: Int?,

        @SerializedName("predicted_lat") @Expose
        val latitude: Double?,

        @SerializedName("predicted_long") @Expose
        val longitude: Double?
) : ActionData, Serializable
