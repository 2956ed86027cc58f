package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment

/**
 * Clicks of the card tokenisation page: 0 = retry loading the page, 1 = close it.
 * Clicks of a sheet's cross views (the wallet recharge cart sheet: 0 = the cross's container,
 * 1 = the cross itself): both close the sheet.
 */
class FragmentClickListener(private val type: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (fragment) {
            is CardTokenisationFragment -> when (type) {
                0 -> fragment.viewModel?.fetchData()
                1 -> fragment.activity?.onBackPressed()
            }
            is DialogFragment -> fragment.dismiss()
        }
    }
}
