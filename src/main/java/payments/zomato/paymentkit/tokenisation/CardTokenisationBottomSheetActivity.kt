/*
 * Shows CardTokenisationBottomSheetFragment as a dialog without a layout of its own, passing the
 * intent extras as its arguments. The tag check skips a second dialog after recreation. The
 * fragment finishes this activity when dismissed.
 */
package payments.zomato.paymentkit.tokenisation

import android.os.Bundle

import ab.a.j.base.BaseStateActivity

class CardTokenisationBottomSheetActivity : BaseStateActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val fragment = supportFragmentManager.findFragmentByTag("CardTokenisationFragment")
        if (fragment !is CardTokenisationBottomSheetFragment) {
                val cardTokenisationFragment = CardTokenisationBottomSheetFragment()
                cardTokenisationFragment.arguments = intent.extras
                cardTokenisationFragment.show(supportFragmentManager, "CardTokenisationFragment")
        }

    }

    companion object
}
