/*
 * Describes the context of a bookmark request as four nullable strings: the source, the entity
 * type, a search index and metadata, each named by its JSON key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BoomarkRequestConfig(@Expose @SerializedName("source") val source: String?,
                                @Expose @SerializedName("entity_type") val entityType: String?,
                                @Expose @SerializedName("search_index") val searchIndex: String?,
                                @Expose @SerializedName("metadata") val metadata: String?) : Serializable
