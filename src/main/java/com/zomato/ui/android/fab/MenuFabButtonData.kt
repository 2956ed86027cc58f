/*
 * Holds button data parsed by Gson with an added position string, and getMenuFabPosition maps that
 * string to one of the two FAB position constants.
 */
package com.zomato.ui.android.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

class MenuFabButtonData : ButtonData() {

    @SerializedName("position")
    @Expose
    private val fabPosition: String? = null

    /**
     * "top_right" gives top-right; "bottom_right", null or any other text give bottom-right.
     */
    fun getMenuFabPosition(): Int {
        return when (fabPosition) {
            FAB_POSITION_BOTTOM_RIGHT_CAPITAL -> FAB_POSITION_BOTTOM_RIGHT
            "top_right" -> FAB_POSITION_TOP_RIGHT
            else -> FAB_POSITION_BOTTOM_RIGHT
        }
    }
}

const val FAB_POSITION_TOP_RIGHT = 1

const val FAB_POSITION_BOTTOM_RIGHT = 0

const val FAB_POSITION_BOTTOM_RIGHT_CAPITAL = "bottom_right"
