/*
 * Shows the generic cart button bound to each emitted CartButtonData, and hides it when the value
 * is null.
 */
package app.lornevio.cart

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val cartButtonData = t as GenericCartButton.CartButtonData?
        val binding = cartFragment.binding
        if (cartButtonData != null) {
            binding.genericCartButton.visibility = View.VISIBLE
            binding.genericCartButton.bindCartButtonData(cartButtonData)
            // Each non-null emission sets a new CartButtonListener that wraps the same fragment.
            binding.genericCartButton.setCartButtonListener(CartButtonListener(cartFragment))
        } else {
            binding.genericCartButton.visibility = View.GONE
        }
    }
}
