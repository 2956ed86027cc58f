/*
 * One action item of a dialog: a type, a deeplink, text and a nested click action, all optional
 * and null by default.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class DialogActionItem(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("click_action")
    @Expose
    val clickActionItemData: ActionItemData? = null
) : Serializable {
    /**
     * A null, empty or whitespace type counts as default, as does "DEFAULT" in any case, for
     * example "default"; "PRIMARY" does not.
     */
    fun isDefaultAction() = type.isNullOrBlank() || type.equals("DEFAULT", ignoreCase = true)
}
