package app.cart.state

import android.view.View
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

/**
 * The cart's membership strip (R.id.cart_gold_strip, above the cart's button): the membership
 * state's message, else its snackbar's title, with the snackbar's button. Shown while the state
 * has something to say; a tap takes the snackbar's action (its button's, else its own) through the
 * cart's view model.
 */
class CartSelectionState(val rootView: View, val viewModel: CartFragmentViewModel?) {

    fun updateGoldElement(data: GoldElementData?) {
        val snackBar = data?.stateData?.stateData?.snackBarData
        val text = data?.messageData?.text?.takeIf { !data.isGoldMessageHidden }
            ?: snackBar?.titleData?.text
        rootView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        rootView.findViewById<TextView>(R.id.cart_gold_strip_text).text = text
        val button = rootView.findViewById<TextView>(R.id.cart_gold_strip_button)
        button.text = snackBar?.button?.text
        button.visibility = if (snackBar?.button?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        val action = snackBar?.button?.clickAction ?: snackBar?.clickAction
        rootView.setOnClickListener(if (action == null) null else View.OnClickListener { viewModel?.handleActionItemClick(action) })
    }
}
