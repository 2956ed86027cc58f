/*
 * Carries one leaderboard payload: the selected tab, the header, a list of generic
 * SnippetResponseData results, paging fields and an action read from pageload_action.
 * postBackParams is kept as a raw string.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * tabData and pageLoadAction have no defaults and must be passed when built in Kotlin; hasMore
 * defaults to false but is nullable, so null is a possible third state.
 */
data class LeaderBoardData(
    @SerializedName("tab_data")
    @Expose
    val tabData: LeaderBoardTabData?,
    @SerializedName("header_data")
    @Expose
    val headerData: LeaderBoardHeaderData? = null,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null,
    @SerializedName("postback_params")
    @Expose
    val postBackParams: String? = null,
    @SerializedName("has_more")
    @Expose
    val hasMore: Boolean? = false,
    @SerializedName("pageload_action")
    @Expose
    val pageLoadAction: ActionItemData?): BaseTrackingData(), Serializable
