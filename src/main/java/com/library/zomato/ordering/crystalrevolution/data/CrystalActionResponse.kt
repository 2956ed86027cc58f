/*
 * Wraps the snippet items of an action response; items is null when the JSON has no "items" key.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrystalActionResponse (
    @Expose
    @SerializedName("items")
    val items: List<CrystalSnippetItemsData>?
) : Serializable
