/*
 * Holds per-snippet display settings read from JSON by Gson key: an identifier, a hide flag, and
 * optional top and bottom separators.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * shouldHide is the only mutable property, so it can be changed after the object is built.
 */
data class SnippetConfig(
    @SerializedName("identifier")
    @Expose
    val identifier: String?,
    @SerializedName("should_hide")
    @Expose
    var shouldHide: Boolean? = false,
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator?,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator?
) : Serializable
