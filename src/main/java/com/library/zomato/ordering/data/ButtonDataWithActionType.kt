/*
 * Extends ButtonData with an optional button_type string read from JSON, defaulting to null.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ButtonDataWithActionType(@Expose @SerializedName("button_type") val buttonType: String? = null) : ButtonData()
