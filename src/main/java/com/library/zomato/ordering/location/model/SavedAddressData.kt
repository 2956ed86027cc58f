package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import java.io.Serializable

/** The "saved_addresses" section of the location page: the addresses and how many show at first. */
data class SavedAddressData(
    @Expose @SerializedName("no_of_addr_shown_initially") val noOfAddrShownInitially: String? = null,
    @Expose @SerializedName("addresses") val addresses: List<AddressResultModel>? = null
) : Serializable
