package unnamed

import android.view.View
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment

/**
 * Clicks of the card tokenisation page: 0 = retry loading the page, 1 = close it.
 */
class FragmentClickListener(private val type: Int, private val fragment: CardTokenisationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.viewModel?.fetchData()
            1 -> fragment.activity?.onBackPressed()
        }
    }
}
