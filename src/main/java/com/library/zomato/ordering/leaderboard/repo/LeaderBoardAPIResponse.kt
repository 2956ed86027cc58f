/*
 * Wraps one leaderboard API reply: message, status and code strings beside the payload, which is
 * read from the JSON key response but exposed as data.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable with a null default, so an absent key or payload leaves null for callers
 * to check; BaseTrackingData is inherited as the base.
 */
data class LeaderBoardAPIResponse(
        @SerializedName("message")
        @Expose
        val message: String? = null,
        @SerializedName("status")
        @Expose
        val status: String? = null,
        @SerializedName("code")
        @Expose
        val code: String? = null,
        @SerializedName("response")
        @Expose
        val data: LeaderBoardData? = null) : BaseTrackingData(), Serializable
