/*
 * Holds a dish-rating list item parsed by Gson: a title, a rating, a tap action and a reset
 * button, each read from the JSON key named in its annotation.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating

import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Rating and resetButton are var, so they can be replaced after parsing; title and clickAction
 * stay fixed, and clickAction fills the member required by InteractiveBaseSnippetData.
 */
data class DishRatingSnippetData(
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("rating") var rating: RatingData?,
        @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
        @Expose @SerializedName("reset_button") var resetButton: ButtonData?
) : InteractiveBaseSnippetData(), UniversalRvData, AnimationMarker
