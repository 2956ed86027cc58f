/*
 * Handles the credit-limit card's buttons. The primary button opens the pay-bill screen when its
 * deeplink URL contains "pay_bill"; otherwise it routes its clickAction through the deeplink
 * navigator. The secondary and tertiary buttons go to the fragment's handleAction with true and
 * false. A tap on the credit limit image routes that image's clickAction. Primary and image taps
 * act only while the fragment is added and its activity is neither finishing nor destroyed.
 */
package edition.dashboard.listeners

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.library.edition.paybill.EditionPayBillActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import app.edition.deeplink.EditionDeeplinkRouter
import edition.dashboard.snippets.credit.ButtonListener

class CreditLimitActionHandler(private val fragment: EditionDashboardFragment) : ButtonListener{
    override fun onPrimaryButtonClicked(buttonData: ButtonData?) {
        (if (fragment.isAdded) fragment else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { activity ->
                val deeplinkActionData = buttonData?.clickAction?.actionData as? DeeplinkActionData
                // The match ignores case, so a URL containing "PAY_BILL" also opens the pay-bill
                // screen; a null URL or a non-deeplink action falls to the else branch.
                if (deeplinkActionData?.url?.contains("pay_bill", true) == true) {
                    val intent = Intent(activity, EditionPayBillActivity::class.java)
                    // The activity is started from the fragment, so its result returns to the
                    // fragment under request code 100; the options use no enter animation and a
                    // fast fade-out on exit.
                    fragment.startActivityForResult(
                        intent,
                        100,
                        ActivityOptionsCompat.makeCustomAnimation(
                            activity,
                            0,
                            R.anim.fade_out_fast
                        ).toBundle()
                    )
                } else buttonData?.clickAction?.let {
                    EditionDeeplinkRouter.navigator?.handleAction(activity, it)
                }

            }
    }

    override fun onSecondaryButtonClicked(buttonData: ButtonData?) {
        fragment.handleAction(buttonData?.clickAction, true)
    }

    override fun onTertiaryButtonClicked(buttonData: ButtonData?) {
        fragment.handleAction(buttonData?.clickAction, false)
    }

    override fun onCreditLimitClicked(creditLimitData: EditionCreditLimitData?) {
        (if (fragment.isAdded) fragment else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { activity ->
                creditLimitData?.imageData?.clickAction?.let {
                    EditionDeeplinkRouter.navigator?.handleAction(activity, it)
                }
            }
    }

    /**
     * Dismissing the credit limit triggers no action here.
     */
    override fun onCreditLimitDismissed() {

    }
}
