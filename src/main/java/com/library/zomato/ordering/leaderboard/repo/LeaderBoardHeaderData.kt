/*
 * Describes the leaderboard header block: title and subtitle text, a tag and a button on the
 * right, a prize info container and a sticky section. The JSON key item_container maps to
 * prizeInfoItemContainer.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No parameter has a default, so Kotlin code must pass all six, using null for any absent part;
 * Gson fills them from JSON instead.
 */
data class LeaderBoardHeaderData(
                @SerializedName("title")
            	@Expose
            	val title: TextData?,
                @SerializedName("subtitle")
            	@Expose
            	val subtitle: TextData?,
                @SerializedName("right_tag")
            	@Expose
            	val rightTag: TagData?,
                @SerializedName("right_button")
            	@Expose
            	val rightButton: ButtonData?,
                @SerializedName("item_container")
            	@Expose
            	val prizeInfoItemContainer: PrizeInfoItemContainer?,
                @SerializedName("sticky_container")
            	@Expose
                val stickyContainer: StickyLeaderBoardHeaderData?): Serializable
