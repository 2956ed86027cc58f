package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CartBillDropdownData(

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,

    @SerializedName("dropdown_items")
    @Expose
    private val itemContainers: List<OrderItem.Container>? = null

) : Serializable {

    /**
     * Empty until populate runs. Each call appends again, so calling it twice duplicates items.
     */
    val dropdownItems: MutableList<OrderItem> = ArrayList()

    fun populate(order: Order) {
        // Fill in each item's groups from its group containers and keep the items that have a type
        for (container in itemContainers.orEmpty()) {
            val item = container.item
            order.setGroupsFromGroupContainersInOrderItem(item)
            // Null items and items with an empty type are left out.
            if (item != null && item.type.isNotEmpty()) {
                dropdownItems.add(item)
            }
        }
    }
}
