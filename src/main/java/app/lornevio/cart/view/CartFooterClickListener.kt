/*
 * Forwards a footer view click to the fragment's current footerClickListener; nothing happens
 * while that listener is null.
 */
package app.lornevio.cart.view

import android.view.View
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment

class CartFooterClickListener(private val fragment: ZomatoPayV2CartFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.footerClickListener?.onFooterClicked()
    }
}
