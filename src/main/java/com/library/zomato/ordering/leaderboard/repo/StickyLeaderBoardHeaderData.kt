/*
 * Gson model for a sticky leaderboard header with an optional top container and an optional bottom
 * container. Either may be null when its key is absent.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StickyLeaderBoardHeaderData(
    @SerializedName("top_container")
    @Expose
    val topHeader: LBTopHeaderData?,
    @SerializedName("bottom_container")
    @Expose
    val bottomHeader: LBBottomHeaderData?
) : Serializable
