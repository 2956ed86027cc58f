/*
 * Identifies a leaderboard tab by an id string and a title string, both nullable and read from the
 * JSON keys id and title.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LeaderBoardTabData(
        @SerializedName("id")
        @Expose
        val id: String?,
        @SerializedName("title")
        @Expose
        val title: String?): Serializable
