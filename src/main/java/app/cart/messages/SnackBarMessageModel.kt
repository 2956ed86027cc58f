/*
 * Holds the optional colour, cart-enabled flag, image and text for a snack bar message; every
 * field may be null.
 */
package app.cart.messages

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

data class SnackBarMessageModel(val color: ColorData?, val cartEnabled: Boolean?, val img: ZImageData?, val textData: ZTextData?) {
    /**
     * Logs show the label MovSnackBarMessageModel and the key isCartEnabled, so search logs under
     * those names.
     */
    override fun toString(): String {
        return "MovSnackBarMessageModel(color=$color, isCartEnabled=$cartEnabled, img=$img, textData=$textData)"
    }
}
