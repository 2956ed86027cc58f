/*
 * Models a header with optional left and right icons, a title and a subtitle, each bound to a
 * snake_case JSON key through Gson's SerializedName.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Title and subtitle have no defaults, so Kotlin callers must pass them, null included.
 */
data class LBTopHeaderData(
        @SerializedName("left_icon")
        @Expose
        val leftIcon: IconData? = null,
        @SerializedName("right_icon")
        @Expose
        val rightIcon: IconData? = null,
        @SerializedName("title")
        @Expose
        val title: TextData?,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData?) : Serializable
