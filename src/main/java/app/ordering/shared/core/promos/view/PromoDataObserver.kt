package app.ordering.shared.core.promos.view

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.view.PromoActivity

/** The listed vouchers: with none, there is no code to type, so the code field is hidden. */
class PromoDataObserver(private val activity: PromoActivity) : Observer<List<Voucher>> {
    override fun onChanged(value: List<Voucher>) {
        activity.promoEditText.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}
