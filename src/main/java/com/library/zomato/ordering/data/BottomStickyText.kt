/*
 * Models a sticky bottom bar from JSON: a button, a title, a background colour, a tag and a
 * should_not_stick flag.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * initialized has no JSON annotations, so it is local state that starts false, and the other var
 * fields may be reassigned after parsing.
 */
data class BottomStickyText(
        @Expose @SerializedName("button") val buttonData: ButtonData?,
        @Expose @SerializedName("title") val titleData: TextData?,
        @Expose
        @SerializedName("bg_color")
        var bgColor: ColorData? = null,
        @Expose
        @SerializedName("tag")
        var tag: TagData? = null,
        @Expose
        @SerializedName("should_not_stick")
        var shouldNotStick: Boolean? = null,
        var initialized: Boolean = false
) : Serializable
