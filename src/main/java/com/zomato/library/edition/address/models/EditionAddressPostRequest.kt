/*
 * Request body that submits an address id and its address type, and says whether the address is
 * newly created.
 */
package com.zomato.library.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All three fields are non-null.
 */
data class EditionAddressPostRequest(
        @Expose @SerializedName("address_id") val addressID: Int,
        @Expose @SerializedName("address_type") val addressType: String,
        @Expose @SerializedName("is_new_address") val isNewAddress: Boolean
) : Serializable
