package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.zdatakit.restaurantModals.GoldCardData
import java.io.Serializable

/** What the menu shows in one membership state: its snackbar, membership card and button, when the state has them. */
data class OrderGoldState(
    @Expose
    @SerializedName("snackbar")
    val snackBarData: SnackbarSnippetDataType1? = null,
    @Expose
    @SerializedName("card_data")
    val cardData: GoldCardData? = null,
    /** The membership button beside the menu's button, when this state shows one. */
    @Expose
    @SerializedName("fab_data")
    val fabData: GoldFabData? = null
) : Serializable {
    /** What membership saves on this cart, written in the cart's currency (set on the device). */
    var savePrice: String? = null
}
