/*
 * Holds a location image and non-null coordinates for sending.
 */
package com.zomato.chatsdk.repositories.data

import java.io.Serializable

data class SendLocationData(
        val locationImage: String,
        val latitude: Double,
        val longitude: Double
) : Serializable {
}
