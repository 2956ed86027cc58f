package app.order.lib.common.gifting

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.gifting.GiftingFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Shows the gifting page's bottom button (hidden without one); a tap runs its click action, e.g.
 * the message form whose submit completes the gift.
 */
class FooterClickListener(private val fragment: GiftingFragment) : Observer<ButtonData?> {
    override fun onChanged(value: ButtonData?) {
        val button = fragment.view?.findViewById<ZButton>(R.id.bottom_button) ?: return
        if (value == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.text = value.text
        button.setOnClickListener { q8.b0.a.handleActionItemData(value.clickAction, fragment.activity, null, null, 12) }
    }
}
