/*
 * Pairs an optional header with the rail entries read from the items key. As UniversalRvData it
 * can go wherever that type is expected, and both fields default to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.vallavo

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class  VallaVoSnippetDataType1(
    @Expose @SerializedName("header_data") val headerData: VallaVoHeaderData? = null,
    @Expose @SerializedName("items") val railImages: List<RailItemsData>? = null,
) : UniversalRvData, Serializable
