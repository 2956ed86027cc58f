/*
 * Hides the fragment's keyboard whenever the observed value changes, ignoring the value itself.
 */
package app.lornevio.cart

import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import androidx.lifecycle.Observer

class CartRefreshObserver(private val fragment: LorneVioV3CartFragment) : Observer<Int?> {

    override fun onChanged(it: Int?) {
        fragment.hideKeyboard()
    }
}
