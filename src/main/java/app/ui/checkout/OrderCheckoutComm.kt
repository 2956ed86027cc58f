package app.ui.checkout

import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data

/**
 * Checkout snippets: a text button tapped.
 */
interface OrderCheckoutComm {
    interface Listener {
        fun onTextButtonClicked(data: ZTextButton1Data)
    }
}
