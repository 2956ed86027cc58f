/*
 * Top-level location page payload, with an optional header and sections in JSON order, each parsed
 * by LocationSectionData's deserializer.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.HeaderData
import java.io.Serializable

data class OpenLocationPageData(
        @Expose @SerializedName("header") val headerData: HeaderData?,
        @Expose @SerializedName("sections") val sections: List<LocationSectionData>?
): Serializable
