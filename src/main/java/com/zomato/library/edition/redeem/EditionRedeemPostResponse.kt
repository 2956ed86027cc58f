/*
 * Gson model of the reply to a redeem submit, holding status, message, transaction status and an
 * optional alert dialog; each field is nullable because the JSON may leave it out.
 */
package com.zomato.library.edition.redeem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import java.io.Serializable

data class EditionRedeemPostResponse(
    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("transaction_status")
    val transactionStatus: String?,

    @Expose
    @SerializedName("alert")
    val alertDialog: EditionAlertDialogData?
) : Serializable
