package app.wallet.cart.ui

import androidx.recyclerview.widget.RecyclerView

class CartItemTouchCallback : q8.w.a.h() {
    /**
     * Answers true for every holder, with no check per item.
     */
    override fun f(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

}
