package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * One tab of the plan page: the merger matches it to the selected tab snippet by id and inserts
 * its snippets after that tab snippet.
 */
data class TabData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("snippets") @Expose val snippets: List<SnippetResponseData>? = null
) : Serializable
