/*
 * Keeps the cart view's top spacing equal to the item count times the reported height, so 3 items
 * of height 40 give 120.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView

class CartQuantityListener(val fragment: CartView) : CartItemDecoration.SizeChangeListener {

    override fun onSizeChanged(originalWidth: Int, originalHeight: Int) {
        fragment.setTopSpacing(fragment.getItemCount() * originalHeight)
    }
}
