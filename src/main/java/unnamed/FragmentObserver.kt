package unnamed

import android.view.View
import androidx.lifecycle.Observer
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment

/**
 * State of the card tokenisation page: 0 = the load completed without data (the error state with
 * retry is shown when nothing is listed), 1 = loading (the loader covers the page while true).
 */
class FragmentObserver(private val type: Int, private val fragment: CardTokenisationFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val ncv = fragment.view?.findViewById<PaymentsNoContentView>(R.id.ncv) ?: return
        when (type) {
            0 -> if (value && (fragment.adapter?.itemCount ?: 0) == 0) {
                ncv.visibility = View.VISIBLE
                ncv.setErrorState(ncv.context)
            }
            1 -> if (value) {
                ncv.visibility = View.VISIBLE
                ncv.showLoadingState()
            } else {
                ncv.visibility = View.GONE
            }
        }
    }
}
