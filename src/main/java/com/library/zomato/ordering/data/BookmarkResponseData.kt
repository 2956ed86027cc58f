/*
 * Holds a bookmark record's bookmark_id and entity_id as nullable strings, and is Serializable
 * like the BookmarkApiResponse that nests it.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookmarkResponseData(@Expose @SerializedName("bookmark_id") val bookmarkId: String?,
                                @Expose @SerializedName("entity_id") val entityId: String?) : Serializable
