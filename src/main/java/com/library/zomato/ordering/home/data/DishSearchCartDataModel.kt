package com.library.zomato.ordering.home.data

import android.content.Context
import android.os.Bundle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class DishSearchCartDataModel : Serializable {
    @SerializedName("res_id") @Expose
    var resId: Int? = null

    @SerializedName("item_id") @Expose
    var itemId: String? = null

    @SerializedName("is_customizable") @Expose
    var isCustomizable: Boolean = false

    /** The menu's opening bundle: the restaurant, the dish to show and whether its add button was tapped. */
    fun getMenuCartBundle(context: Context, isFromAddButton: Boolean = false): Bundle = Bundle().apply {
        putInt("res_id", resId ?: 0)
        putString("item_id", itemId)
        putBoolean("is_from_add_button", isFromAddButton)
    }
}
