/*
 * Holds a preference page's config as parsed by Gson from the loading_text and overlay JSON keys;
 * the list, each element and overlay may be null.
 */
package com.library.zomato.ordering.preferences.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.SelectedOverlayData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Config(
    @Expose @SerializedName("loading_text")
    val loadingText: List<TextData?>?,
    @Expose @SerializedName("overlay")
    val overlay: SelectedOverlayData?
) : Serializable
