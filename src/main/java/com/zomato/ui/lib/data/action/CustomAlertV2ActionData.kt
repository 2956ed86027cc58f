/*
 * Action data for a custom alert, holding its type string and a payload whose class depends on
 * that type; Gson parses it only through CustomAlertV2Deserializer, which fills alertData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

@JsonAdapter(CustomAlertV2Deserializer::class)
data class CustomAlertV2ActionData(
    @SerializedName("type")
    @Expose
    val alertType: String? = null,
    val alertData: Any? = null
) : ActionData
