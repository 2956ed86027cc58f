package app.ordering.shared.core.promos.view

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.library.zomato.ordering.newpromos.view.PromoActivity

/** "Done" on the keyboard applies the typed code, as the field's "Apply" does. */
class PromoEditorActionListener(private val activity: PromoActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: android.view.KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        activity.viewModel.applyPromoCode(activity.promoEditText.getText())
        return true
    }
}
