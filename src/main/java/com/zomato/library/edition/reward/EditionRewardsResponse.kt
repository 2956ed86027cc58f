/*
 * Gson-mapped list response whose JSON key "history" fills the inherited toolbarButton, plus
 * nullable transaction type and date identifier strings read as sent.
 */
package com.zomato.library.edition.reward

import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.atomiclib.data.button.ButtonData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditionRewardsResponse(@Expose @SerializedName("history") override var toolbarButton: ButtonData?, @Expose @SerializedName("transaction_type") val transactionType: String?, @Expose @SerializedName("date_identifier") val dateIdentifier: String?) : EditionGenericListResponse()
