/*
 * Gson-mapped outer envelope of the transaction bottom sheet call;
 * EvlaVikTransactionBottomSheetVMImpl casts the response body to this type and reads
 * response.results, and every field is nullable, so missing keys give null.
 */
package com.application.zomato.zomatoWallet.transactionBottomSheet.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EvlaVikTransactionBottomSheetResponseWrapper(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("response") val response: EvlaVikTransactionBottomSheetResponse?
) : Serializable
