/*
 * An ActionData that carries only a flow type string, read from the JSON key type.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class SwitchFlowData(
    @SerializedName("type")
    @Expose
    val switchFlowType: String? = null
): ActionData
