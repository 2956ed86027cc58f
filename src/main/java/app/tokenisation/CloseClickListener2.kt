/*
 * Handles a click by closing the whole host activity of the opt-in bottom sheet, not just the
 * sheet. It does nothing when the fragment is detached and has no activity.
 */
package app.tokenisation

import android.view.View
import androidx.fragment.app.FragmentActivity
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment

class CloseClickListener2(@JvmField val fragment: TokenisationOptInBottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity: FragmentActivity? = fragment.getActivity()
        // Only finish an activity that is not already going away
        if (activity != null && !activity.isFinishing() and !activity.isDestroyed()) {
            activity.finish()
        }
    }
}
