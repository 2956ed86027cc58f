/*
 * Holds the identifiers a bookmark toggle needs, mapped from JSON by Gson and Java-serializable;
 * every field is nullable, and only bookmarkId is a var, so it alone can change after parsing.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BookmarkConfig(
    @Expose
    @SerializedName("entity_id") val entityId: String?,
    @Expose
    @SerializedName("bookmark_id") var bookmarkId: String?,
    @Expose
    @SerializedName("source") val source: String?,
    @Expose
    @SerializedName("entity_type") val entityType: String?,
    @Expose
    @SerializedName("search_index") val searchIndex: String?,
    @Expose
    @SerializedName("metadata") val metadata: String?
) : Serializable
