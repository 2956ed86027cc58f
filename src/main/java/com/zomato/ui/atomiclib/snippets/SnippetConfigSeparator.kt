/*
 * Describes one separator drawn above or below a snippet: its kind, line colour, optional triangle
 * and background colour, all read from JSON.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

/**
 * The "type" value is read through SnippetConfigSeparatorTypeDeserializer, so it may arrive as a
 * plain string or as an object.
 */
data class SnippetConfigSeparator(
    @SerializedName("type")
    @Expose
    val snippetConfigSeparatorType: SnippetConfigSeparatorType?,
    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null,
    @SerializedName("triangle")
    @Expose
    val triangleData: TriangleData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null): Serializable
