/*
 * Describes a set of LorneVo results: an optional header snippet, a list of result snippets, a
 * has_more flag and a postback_params string. It also carries the tracking fields inherited from
 * BaseTrackingData.
 */
package com.library.zomato.ordering.lorneVo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * hasMore defaults to false rather than null, so a missing key reads as false. postBackParams is
 * kept as a plain string.
 */
data class LorneVoResponseData(@Expose @SerializedName("header_data") val headerData: SnippetResponseData? = null,
                                    @Expose @SerializedName("has_more") val hasMore: Boolean? = false,
                                    @Expose @SerializedName("postback_params") val postBackParams: String? = null,
																		@Expose @SerializedName("results") val results: List<SnippetResponseData>? = null

) : BaseTrackingData(), Serializable
