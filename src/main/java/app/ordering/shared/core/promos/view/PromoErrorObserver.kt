package app.ordering.shared.core.promos.view

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.newpromos.view.PromoActivity

/** Shows why a promo can't be applied under the code field; no message hides it. */
class PromoErrorObserver(private val activity: PromoActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        val error = activity.promoEditText.binding.errorTextView
        error.text = value.orEmpty()
        error.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
