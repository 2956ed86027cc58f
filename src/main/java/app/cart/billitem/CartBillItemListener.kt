/*
 * Combines three row listener interfaces into one type, so a single object can serve clickable,
 * removable and cart-removable bill items.
 */
package app.cart.billitem

interface  CartBillItemListener : ClickableBillItemViewHolder.ClickableBillItemClickListener,
    RemovableBillItemViewHolder.RemovableBillItemRemoveListener,
    CartRemovableBillItemViewHolder.CartRemovableBillItemRemoveListener {
    companion object {
        /**
         * A getter with no backing field, so each read returns 0.
         */
        val  defaultValue: Int
            get() = 0
    }
}
