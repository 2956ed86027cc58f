/*
 * Toggle payload naming an item, its amount as a double and its selection state; all are nullable,
 * so a missing flag differs from false.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtofToggleData(
        @SerializedName("item_name") @Expose
        val itemName: String?,
        @SerializedName("amount") @Expose
        val amount: Double?,
        @SerializedName("is_selected") @Expose
        val isSelected: Boolean?) : ActionData
