/*
 * Carries the server's reply to a ticket cancellation: a status, a message, a ticket detail
 * deeplink, an action and postback parameters, all read by Gson.
 */
package com.application.zomato.zomaland.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

/**
 * This is a plain class rather than a data class, so two instances compare equal only if they are
 * the same object.
 */
class ZLTicketCancelResponseData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("ticket_detail_deeplink") val ticketDeeplink: String? = null,
    @Expose @SerializedName("action") val action: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: HashMap<String, String>? = null
) : Serializable
