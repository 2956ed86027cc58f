/*
 * Wraps the snippet data found under the key "result"; as a plain class, it compares by identity.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

class SimilarRestaurantAPIResponse(
    @Expose @SerializedName("result") val results: SnippetResponseData?
)
