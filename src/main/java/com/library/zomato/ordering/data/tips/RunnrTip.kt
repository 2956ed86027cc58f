package com.library.zomato.ordering.data.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/** The cart's rider tip section: the tip the server suggests and its "save tip" checkbox. */
class RunnrTip : Serializable {
    @SerializedName("default_tip_amount")
    @Expose
    var defaultTipAmount: Int? = null

    @SerializedName("save_tip_checkbox")
    @Expose
    var saveTipCheckBox: CheckBoxData? = null
}
