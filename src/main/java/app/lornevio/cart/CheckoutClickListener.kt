/*
 * On any click, tells the fragment's listener, if one is set, that the cart was closed.
 */
package app.lornevio.cart

import android.view.View
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment

class CheckoutClickListener(private val fragment: LorneVioV3CartFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.listener?.onCartClosed()
    }
}
