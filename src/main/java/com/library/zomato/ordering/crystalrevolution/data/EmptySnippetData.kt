/*
 * Spacer row for the list, carrying only an optional height and implementing the snippet,
 * list-item and animation marker types.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker

data class EmptySnippetData(@SerializedName("height") @Expose val height: Int?) : BaseSnippetData(), UniversalRvData, AnimationMarker
