/*
 * Gson-mapped payload of the transaction bottom sheet: the JSON "items" array becomes results,
 * which is null when the key is absent.
 */
package com.application.zomato.zomatoWallet.transactionBottomSheet.data

import com.application.zomato.zomatoWallet.commons.data.EvlaVikResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EvlaVikTransactionBottomSheetResponse(
    @Expose @SerializedName("items") val results: List<EvlaVikResponseData>?
) : Serializable
