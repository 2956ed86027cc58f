package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGenericListResponse

/**
 * One page of the card dashboard: the page's snippets (card, limit, rewards, transactions) and the
 * cursor of its transaction list for the next page.
 */
class EditionDashboardResponse : EditionGenericListResponse() {
    @Expose @SerializedName("more_available")
    var isMoreAvailable: Boolean? = null

    @Expose @SerializedName("start_sequence")
    var startSequence: Int? = null

    @Expose @SerializedName("start_date")
    var startDate: String? = null

    @Expose @SerializedName("start_file")
    var startFile: String? = null

    @Expose @SerializedName("transaction_type")
    var transactionType: String? = null

    @Expose @SerializedName("date_identifier")
    var dateID: String? = null
}
