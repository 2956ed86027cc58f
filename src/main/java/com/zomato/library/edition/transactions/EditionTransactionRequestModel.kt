package com.zomato.library.edition.transactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Paging cursor of the transactions list; the view model copies each response's cursor into it
 * before the next (load more) request. Keys match EditionDashboardRequestModel's.
 */
data class EditionTransactionRequestModel(
    @Expose @SerializedName("more_available") var isMoreAvailable: Boolean? = null,
    @Expose @SerializedName("start_sequence") var startSequence: Int? = null,
    @Expose @SerializedName("start_date") var startDate: String? = null,
    @Expose @SerializedName("start_file") var startFile: String? = null,
    @Expose @SerializedName("transaction_type") var transactionType: String? = null,
    @Expose @SerializedName("date_identifier") var dateIdentifier: String? = null
) : Serializable
