/*
 * Describes a box of items read from JSON, pairing a background color and a stroke color with a
 * list of EditionCardBoxItemModel entries.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder

/**
 * bgColor is a var, so it can be changed after parsing, while the other two properties stay fixed.
 * items is null when its key is missing.
 */
data class EditionCardBoxModel(
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData?,
    @Expose @SerializedName("items") val items: List<EditionCardBoxItemModel>?
) : BaseSnippetData(), BackgroundColorHolder
