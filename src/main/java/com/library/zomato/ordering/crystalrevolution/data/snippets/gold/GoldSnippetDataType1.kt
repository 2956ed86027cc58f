/*
 * Wraps a gold list snippet that holds two complete states, a current one and a fallback, plus an
 * action type string, all parsed from annotated JSON keys.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.library.zomato.ordering.crystal.v4.response.CrystalOperations
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.kit.data.snippet.common.markers.SnippetMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both states share the GoldSnippetType1State type, so either one can be rendered the same way.
 */
data class GoldSnippetDataType1(
    @Expose @SerializedName("current_state") val currentState: GoldSnippetType1State? = null,
    @Expose @SerializedName("fallback_state") val fallbackState: GoldSnippetType1State? = null,
    @Expose @SerializedName("action_type") val actionType: String? = null
) : CrystalOperations(), UniversalRvData, SnippetMarker
