package com.zomato.library.edition.transactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One page of card transactions: the snippets to show, the page title and toolbar, and the cursor
 * for the next page.
 */
data class EditionTransactionResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("header") val pageTitle: TextData? = null,
    @Expose @SerializedName("toolbar") val toolbarModel: EditionToolbarModel? = null,
    @Expose @SerializedName("items") val items: List<EditionGenericListDeserializer.TypeData>? = null,
    @Expose @SerializedName("more_available") val isMoreAvailable: Boolean? = null,
    @Expose @SerializedName("start_sequence") val startSequence: Int? = null,
    @Expose @SerializedName("start_date") val startDate: String? = null,
    @Expose @SerializedName("start_file") val startFile: String? = null,
    @Expose @SerializedName("transaction_type") val transactionType: String? = null,
    @Expose @SerializedName("date_identifier") val dateID: String? = null
) : Serializable
