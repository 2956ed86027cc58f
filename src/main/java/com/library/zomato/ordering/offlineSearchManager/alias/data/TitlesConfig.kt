/*
 * Gson-mapped title texts for alias search: an auto-suggestion title, singular and plural
 * similarity titles, and a no-match title, each nullable.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TitlesConfig(
    @SerializedName("auto_suggestion_title")
    @Expose
    val autoSuggestion: TextData?,
    @SerializedName("similarities_title_data") @Expose val similarities: SimilaritiesTitles?,
    @SerializedName("no_match_title") @Expose val noMatch: TextData?
) : Serializable
