/*
 * Gson-mapped pair of nullable display texts for similar-term titles, read from the singular_title
 * and plural_title fields.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SimilaritiesTitles(
    @SerializedName("singular_title") @Expose val singularTestData: TextData?,
    @SerializedName("plural_title") @Expose val pluralTextData: TextData?
) : Serializable
