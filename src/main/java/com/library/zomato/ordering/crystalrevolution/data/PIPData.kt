/*
 * Groups top container, bottom container and tracking data decoded from JSON; each is nullable and
 * var, so may be absent or reassigned.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PIPData(
    @Expose
    @SerializedName("top_container")
    var topContainer: TopContainer?,
    @Expose
    @SerializedName("bottom_container")
    var bottomContainer: BottomContainer?,
    @Expose
    @SerializedName("pip_tracking")
    var tracking: Tracking?
) : Serializable
