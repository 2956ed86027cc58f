/*
 * A serializable data class that holds the content of a bottom sheet asking the user to clear a
 * saved cart before adding items from another restaurant. Gson fills the annotated fields from the
 * JSON keys named in @SerializedName. titleTextData and isCancellable have no annotations, so they
 * are set only in code whenever Gson requires @Expose. The companion factory builds an instance
 * from a saved cart and the menu view model's restaurant, and getValidOrderItems narrows the item
 * list.
 */
package com.library.zomato.ordering.views

import app.cart.storage.SavedCartData
import app.menucart.offers.snackbar.MenuViewModel
import app.resources3.ResourceUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.util.ArrayList

/**
 * Every field defaults to null except isCancellable, which defaults to true, so any field that the
 * JSON or a caller leaves out stays null.
 */
data class ClearCartBottomSheetData(
        @Expose
        @SerializedName("header")
        val header: String? = null,
        @Expose
        @SerializedName("title")
        val title: String? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @Expose
        @SerializedName("message")
        val message: String? = null,
        @Expose
        @SerializedName("items")
        val orderItems: ArrayList<OrderItem>? = null,
        @Expose
        @SerializedName("new_res_id")
        val resId: String? = null,
        @Expose
        @SerializedName("saved_cart_res_id")
        val savedCartResId: String? = null,
        @Expose
        @SerializedName("source")
        val source: String? = null,
        @Expose
        @SerializedName("add_item_value")
        val addItemValue: Double? = null,
        @Expose
        @SerializedName("flow")
        val flow: String? = null,
        @Expose
        @SerializedName("top_button")
        val topButton: ButtonData? = null,
        @Expose
        @SerializedName("bottom_button")
        val bottomButton: ButtonData? = null,
        @Expose
        @SerializedName("right_button")
        val rightButton: ButtonData? = null,
        val titleTextData: TextData? = null,
        val isCancellable: Boolean? = true
) : Serializable {
    companion object {
        /**
         * Builds the header, message and two buttons from the saved cart and the current menu
         * restaurant, and marks the result with flow "saved_cart" and source "menu". totalQuantity
         * only chooses between singular and plural strings, and newAddItemValue is passed through
         * unchanged as addItemValue.
         */
        fun fromSavedCart(savedCart: SavedCartData, totalQuantity: Int, newAddItemValue: Double, viewmodel: MenuViewModel): ClearCartBottomSheetData {
            // For example, totalQuantity 1 gives false and picks the singular resources, while 2
            // or more picks the plural ones.
            val isIsMultiItemCount = totalQuantity > 1
            // identifier ordinal 1 marks a grocery cart
            val header = if (savedCart.savedCartIdentifier?.ordinal == 1)
                ResourceUtils.getString(R.string.clear_your_grocery_cart_header)
            else
                ResourceUtils.getString(R.string.clear_your_cart)
            // A null identifier gives a null ordinal, which is not 1, so it falls into the
            // non-grocery branch. The grocery text names only the menu restaurant, while the other
            // format takes the saved cart's restaurant name first and the menu restaurant name
            // second.
            val message = if (savedCart.savedCartIdentifier?.ordinal == 1)
                ResourceUtils.getString(if (isIsMultiItemCount) R.string.clear_all_items_grocery_cart_res_name else R.string.clear_all_item_grocery_cart_res_name, viewmodel.getMenuRepo().restaurant?.name)
            else
                ResourceUtils.getString(R.string.clear_all_items_cart_res_name, savedCart.restaurantName, viewmodel.getMenuRepo().restaurant?.name)

            // The solid top button clears the cart under the action id "clear_cart", and the
            // outline bottom button keeps the existing cart under "proceed_with_these_items".
            val topButton = ButtonData().apply {
                type = "solid"
                size = "large"
            }
            val bottomButton = ButtonData().apply { type = "outline"; size = "large" }
            topButton.apply {
                text = ResourceUtils.getString(if (isIsMultiItemCount) R.string.clear_cart_add_items else R.string.clear_cart_add_item)
                clickAction = ActionItemData("clear_cart")
            }

            bottomButton.apply {
                text = ResourceUtils.getString(R.string.proceed_to_res_name, savedCart.restaurantName)
                clickAction = ActionItemData("proceed_with_these_items")
            }

            // subtitle carries the saved restaurant image rather than text. orderItems is null
            // when getOrder returns null.
            return ClearCartBottomSheetData(
                    header = header,
                    title = savedCart.restaurantName,
                    orderItems = savedCart.getOrder()?.dishes,
                    subtitle = savedCart.restaurantImage,
                    message = message,
                    topButton = topButton,
                    bottomButton = bottomButton,
                    resId = viewmodel.getMenuRepo().restaurant?.id.toString(),
                    flow = "saved_cart",
                    source = "menu",
                    addItemValue = newAddItemValue,
                    savedCartResId = savedCart.guestCount.toString()
            )
        }
    }

    /**
     * Keeps only items whose quantity is above zero. For example, quantities [2, 0, 1] yield two
     * items. It returns null when orderItems is null and an empty list when no item qualifies.
     */
    fun getValidOrderItems(): List<OrderItem>? {
        return this.orderItems?.filter { it.quantity > 0 }?.toList()
    }
}
