/*
 * Serializable holder for a list of ButtonData and their layout orientation, filled by Gson.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class ButtonItems : Serializable {
    /**
     * The setter is private, so outside code can only read this list, which Gson fills by
     * reflection.
     */
    @Expose
    @SerializedName("items")
    var buttonList : ArrayList<ButtonData>? = null
        private set

    /**
     * This is "horizontal" when the orientation key is missing, since the no-argument constructor
     * runs the initializer before Gson fills in fields.
     */
    @Expose
    @SerializedName("orientation")
    val orientation : String = "horizontal"
}
