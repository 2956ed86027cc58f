/*
 * Holds the wallet dashboard reply as Gson reads it: a status, a message, a list of result items,
 * and the tab data that sits under the JSON key paging_view_data.
 */
package com.application.zomato.zomatoWallet.dashboard.data

import com.application.zomato.zomatoWallet.commons.data.EvlaVikResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every field is nullable, so any key missing from the JSON leaves that field null. Java
 * serialization of this object also needs each nested type to be Serializable.
 */
data class EvlaVikDashboardResponseContainer constructor(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("results")
    @Expose
    val results: List<EvlaVikResponseData>?,

    @SerializedName("paging_view_data")
    @Expose
    val evlaVikTabsData: EvlaVikTabsData?

) : BaseTrackingData(), Serializable
