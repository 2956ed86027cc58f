/*
 * Represents one dashboard category that carries two prepared looks, active_state and
 * inactive_state, along with a local isActive flag. It can be placed in a UniversalRvData list and
 * is marked with AnimationMarker.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.AnimationMarker
import java.io.Serializable

/**
 * isActive has no SerializedName and defaults to false. Because it is a constructor var, toggling
 * it changes equals and copy results for the same data.
 */
data class EditionCategoryStateModel(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("active_state") val activeState: EditionDashboardCategoryModel?,
    @Expose @SerializedName("inactive_state") val inactiveState: EditionDashboardCategoryModel?,
    var isActive: Boolean = false
) : BaseSnippetData(), UniversalRvData, AnimationMarker, Serializable
