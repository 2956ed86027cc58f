/*
 * Request body for dashboard transaction data, with paging fields such as start_sequence,
 * start_date, start_file and more_available, plus filters such as transaction_type and
 * include_filtered.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument instance is valid. Only activate_card defaults
 * to false; the others default to null, which Gson's default settings leave out of the JSON.
 */
data class EditionDashboardRequestModel(
    @Expose @SerializedName("num_of_transactions") val numberOfTransactions: Int? = null,
    @Expose @SerializedName("date_identifier") val dateIdentifier: String? = null,
    @Expose @SerializedName("more_available") val isMoreAvailable: Boolean? = null,
    @Expose @SerializedName("start_sequence") val startSequence: Int? = null,
    @Expose @SerializedName("start_date") val startDate: String? = null,
    @Expose @SerializedName("start_file") val startFile: String? = null,
    @Expose @SerializedName("transaction_type") val transactionType: String? = null,
    @Expose @SerializedName("activate_card") val isActivated: Boolean? = false,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("include_filtered") val includeFiltered: Boolean? = null,
    @Expose @SerializedName("sequence_number") val sequenceNumber: String? = null
) : Serializable
