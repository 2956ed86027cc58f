/*
 * Groups the tracking payloads for close, impression, open-crystal and
 * picture-in-picture-permission events. Each is read from its own JSON key.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The fields name atomiclib's TrackingData in full because this package declares its own
 * TrackingData class.
 */
data class Tracking(
        @Expose
        @SerializedName("close")
        var closeTrackingData: com.zomato.ui.atomiclib.uitracking.TrackingData?,
        @Expose
        @SerializedName("impression")
        var impression: com.zomato.ui.atomiclib.uitracking.TrackingData?,
        @Expose
        @SerializedName("open_crystal")
        var openCrystal: com.zomato.ui.atomiclib.uitracking.TrackingData?,
        @Expose
        @SerializedName("pip_permission")
        var pipPermission: com.zomato.ui.atomiclib.uitracking.TrackingData?
) : Serializable
