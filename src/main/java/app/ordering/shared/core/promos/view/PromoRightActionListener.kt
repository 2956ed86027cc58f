package app.ordering.shared.core.promos.view

import android.view.View
import com.library.zomato.ordering.newpromos.view.PromoActivity

/** "Apply" beside the code field: the typed code is checked against the listed promos and applied. */
class PromoRightActionListener(private val activity: PromoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.applyPromoCode(activity.promoEditText.getText())
    }
}
