package app.lornevio.cart

import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import q8.r.t

class CartRefreshObserver(private val fragment: LorneVioV3CartFragment) : t<Int?> {

    /**
     * The received value is ignored; any emission just hides the keyboard.
     */
    override fun Jm(it: Int?) {
        fragment.hideKeyboard()
    }
}
