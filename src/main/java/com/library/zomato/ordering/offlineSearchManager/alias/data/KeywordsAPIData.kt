/*
 * Gson-mapped payload holding the keyword list, whose entries may be null, and the title config
 * read from the "config" field.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeywordsAPIData(
    @SerializedName("keywords") @Expose val keywords: List<Keyword?>?,
    @SerializedName("config") @Expose val titleConfig: TitlesConfig?
) : Serializable
