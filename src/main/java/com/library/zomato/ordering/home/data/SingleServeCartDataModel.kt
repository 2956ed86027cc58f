package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class SingleServeCartDataModel : Serializable {
    /** The menu to open for the single-serve cart (callers put it in the menu bundle). */
    @SerializedName("menu_cart_model")
    @Expose
    lateinit var menuCartModel: MenuCartInitModel

    /** The restaurant whose menu opens; callers fall back to 0. */
    @SerializedName("res_id")
    @Expose
    var resId: Int? = null
}
