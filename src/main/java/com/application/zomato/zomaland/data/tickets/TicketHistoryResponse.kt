/*
 * Gson response holding a list of tickets and an explore URL.
 */
package com.application.zomato.zomaland.data.tickets

import com.zomato.zdatakit.userModals.BaseResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import shared.utils.StringUtils

class TicketHistoryResponse : BaseResponse() {
    @SerializedName("tickets")
    @Expose
    var tickets: List<Ticket>? = null

    /**
     * Gson writes the backing field directly and may store null in it despite the non-null type.
     * For that reason the getter passes the raw field through StringUtils.safeString on every
     * read.
     */
    @SerializedName("explore_url")
    @Expose
    var exploreUrl: String = ""
        get() = StringUtils.safeString(field)
}
