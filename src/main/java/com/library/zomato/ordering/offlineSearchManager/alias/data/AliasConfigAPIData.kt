/*
 * Gson-mapped response envelope holding a nullable status string and a nullable keyword payload.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AliasConfigAPIData(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("data") @Expose val data: KeywordsAPIData?
) : Serializable {
    companion object {
        /**
         * Status value that marks a successful response.
         */
        const val STATUS_SUCCESS = "success"
    }
}
