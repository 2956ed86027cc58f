/*
 * Describes one restaurant rating snippet: titles, a rating, a click action and two buttons, all
 * nullable and filled by Gson from JSON. It extends InteractiveBaseSnippetData, overrides its
 * clickAction, and is marked as both a UniversalRvData and an AnimationMarker item.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.resrating

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RestaurantRatingSnippetData(
        @Expose @SerializedName("title")
            val title: TextData?,

        @Expose @SerializedName("subtitle1")
            val subtitle1: TextData?,

        @Expose @SerializedName("subtitle2")
            val subtitle2: TextData?,

        @Expose @SerializedName("rating")
        var rating: RatingData?,

        @Expose @SerializedName("click_action")
        override val clickAction: ActionItemData?,

        @Expose @SerializedName("right_button")
            val rightButton: ButtonData?,

        @SerializedName("reset_button")
            val resetButton: ButtonData?
) : InteractiveBaseSnippetData(), UniversalRvData, AnimationMarker
