/*
 * Save-address action payload; tempId defaults to a placeholder string when built in Kotlin
 * without arguments.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class SaveAddressActionData(
        @Expose @SerializedName("temp_id") val tempId : String? = "PlaceHolder"
) : ActionData
