/*
 * Holds a checkout button's item placeholder, read by Gson from "item_placeholder";
 * DessertSuperAddOnData nests it under "checkout_button".
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckoutButtonData(
                                @SerializedName("item_placeholder")
                                @Expose
                                val itemPlaceholder: ItemPlaceholderData?
                                ) : Serializable
