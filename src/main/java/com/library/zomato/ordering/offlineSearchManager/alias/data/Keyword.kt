/*
 * Gson-mapped keyword entry from the alias payload: the keyword text plus nullable lists of its
 * aliases and similar terms.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Keyword(
    @SerializedName("keyword") @Expose val keyword: String?,
    @SerializedName("aliases") @Expose val aliases: List<String>?,
    @SerializedName("similarities") @Expose val similarities: List<String>?
) : Serializable
