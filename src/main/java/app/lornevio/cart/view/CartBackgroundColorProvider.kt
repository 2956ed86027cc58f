/*
 * Supplies the row decoration's color for a list position by reading the fragment adapter's item
 * there. Only items holding a background color give a color, resolved through the fragment's
 * context. A non-holder item, an out-of-range position, a null bgColor or a fragment with no
 * context all give null.
 */
package app.lornevio.cart.view

import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import app.auth.social.ListUtils
import app.recycler.decor.RectColorDecoration.ColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.utils.getColorFromData

class CartBackgroundColorProvider(private val fragment: ZomatoPayV2CartFragment): ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        // getOrNull gives null for an out-of-range position instead of throwing, so the else
        // branch returns no color.
        val item: Any? = ListUtils.getOrNull(
            ZomatoPayV2CartFragment.getAdapter(fragment).items,
            position,
        )

        return if (item is BackgroundColorHolder) {
            val bgColor = item.bgColor

            fragment.context?.let { context ->
                bgColor?.let { context.getColorFromData(it) }
            }
        } else {
            null
        }
    }
}
