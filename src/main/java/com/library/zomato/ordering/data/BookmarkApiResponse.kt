/*
 * Holds the JSON reply to a bookmark call: a nullable status string plus the nested bookmark
 * record, which carries the bookmark and entity ids.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookmarkApiResponse(@Expose @SerializedName("status") val status: String?,
                               @Expose @SerializedName("bookmark") val bookmarkData: BookmarkResponseData?) : Serializable
