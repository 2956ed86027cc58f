package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** When a menu is served, as the words its header shows under the menu's name. */
class DisplayTiming : Serializable {
    @SerializedName("display_text") @Expose
    var displayTextData: TextData? = null
}
