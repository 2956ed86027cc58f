package unnamed

import android.view.View
import androidx.lifecycle.Observer
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment

/**
 * State of the card tokenisation page's panel: 0 = completed, which the view model holds true
 * while a load is under way or has failed and sets false once the cards are listed (the panel
 * shows only while it is true); 1 = loading (the panel shows its loader while true and the error
 * with retry once a load has ended without the list).
 */
class FragmentObserver(private val type: Int, private val fragment: CardTokenisationFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val ncv = fragment.view?.findViewById<PaymentsNoContentView>(R.id.ncv) ?: return
        when (type) {
            0 -> ncv.visibility = if (value) View.VISIBLE else View.GONE
            1 -> if (value) ncv.showLoadingState() else ncv.setErrorState(ncv.context)
        }
    }
}
