/*
 * Holds one prize info entry with a title and a subtitle, both TextData.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The subtitle property reads the JSON key subtitle1, not subtitle, so renaming either side breaks
 * the mapping.
 */
data class PrizeInfoItem(
                @SerializedName("title")
            	@Expose
            	val title: TextData?,
            	@SerializedName("subtitle1")
            	@Expose
                val subtitle: TextData?): Serializable
