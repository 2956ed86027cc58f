/*
 * Gson maps the lowercase "scrollable" and "fixed" strings in tab config JSON onto these two
 * modes.
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @desc Tablayout Mode Constant Values
 */
enum class TabMode {
    @SerializedName("scrollable")
    @Expose
    SCROLLABLE,

    @SerializedName("fixed")
    @Expose
    FIXED
}
