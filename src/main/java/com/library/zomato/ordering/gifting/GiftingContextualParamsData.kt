/*
 * Gson-mapped, Serializable gifting context (contact, address, message id and text,
 * address-changed flag), so it can travel in JSON and Bundles.
 */
package com.library.zomato.ordering.gifting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so an empty instance is valid; only hasAddressChanged can be
 * reassigned.
 */
data class GiftingContextualParamsData(
        @Expose @SerializedName("contact_id") val contactId: String? = null,
        @Expose @SerializedName("address_id") val addressId: String? = null,
        @Expose @SerializedName("message_id") val messageId: String? = null,
        @Expose @SerializedName("message_text") val messageText: String? = null,
        @Expose @SerializedName("has_address_changed") var hasAddressChanged: Boolean? = null

) : Serializable
