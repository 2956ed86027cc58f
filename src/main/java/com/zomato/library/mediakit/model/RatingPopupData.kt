package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Payload of a server-driven click action ("ratings_popup"), parsed by Gson through its TypeToken in
 * app.actions.types: the popup's two icon buttons and which of them is chosen.
 */
class RatingPopupData : Serializable {
    @SerializedName("negative_action")
    @Expose
    private val negativeAction: ButtonData? = null

    @SerializedName("positive_action")
    @Expose
    private val positiveAction: ButtonData? = null

    @SerializedName("is_negative_selected")
    @Expose
    private var negativeSelected: Boolean = false

    @SerializedName("is_positive_selected")
    @Expose
    private var positiveSelected: Boolean = false

    fun getNegativeAction(): ButtonData? = negativeAction

    fun getPositiveAction(): ButtonData? = positiveAction

    fun isNegativeSelected(): Boolean = negativeSelected

    fun isPositiveSelected(): Boolean = positiveSelected

    fun setNegativeSelected(selected: Boolean) {
        negativeSelected = selected
    }

    fun setPositiveSelected(selected: Boolean) {
        positiveSelected = selected
    }
}
