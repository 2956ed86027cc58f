/*
 * Gson writes dateIdentifier and transactionType as date_identifier and transaction_type; @Expose
 * marks both for Gson builders that require it.
 */
package com.zomato.library.edition.reward

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditionRewardRequestModel : Serializable {

    @SerializedName("date_identifier")
    @Expose
    var dateIdentifier: String? = null

    @SerializedName("transaction_type")
    @Expose
    var transactionType: String? = null
}
