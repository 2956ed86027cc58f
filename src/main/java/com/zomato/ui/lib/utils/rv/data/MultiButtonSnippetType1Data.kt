/*
 * Describes a snippet that holds a list of buttons and an optional orientation, read from JSON
 * under the keys items and orientation.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.Orientation
import java.io.Serializable

/**
 * The class and buttonList are both open, so subclasses can override the list. Both constructor
 * values default to null.
 */
open class MultiButtonSnippetType1Data(
    @Expose
    @SerializedName("items")
    open val buttonList: List<ButtonData>? = null,
    @Expose
    @SerializedName("orientation")
        val orientation: Orientation? = null
) : BaseSnippetData(), Serializable
