/*
 * Any click on the attached view asks the activity held by the dismiss handler to try dismissing
 * the cart.
 */
package app.menucart.callbacks

import android.view.View
import com.library.zomato.ordering.menucart.views.MenuCartActivity

class MenuCartTabClickListener(private val handler: MenuCartActivity.DismissHandler) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler.activity.tryDismissCart()
    }
}
