package app.cart.billitem

interface  CartBillItemListener : DropdownStateListener, BillItemActionListener, BillItemCallback {
    companion object {
        /**
         * Always returns 0.
         */
        val  defaultValue: Int
            get() = 0
    }
}
