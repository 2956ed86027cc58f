package payments.zomato.paymentkit.linkpaytm

import ab.a.j.base.BaseActivity
import ab.a.j.holder.LinkWalletOtpFragment
import android.os.Bundle
import com.zomato.library.payments.linkpaytm.LinkWalletModel
import payments.zomato.paymentkit.R

/**
 * Links a wallet from the options page through the wallet's OTP page ([LinkWalletOtpFragment]):
 * the wallet named by "WALLET_NAME" / "wallet_type" is asked for a code sent to the phone
 * "WALLET_PHONE_NO", and the code links it. A linked wallet returns RESULT_OK with
 * "linked_wallet" and the "section_title" the page was opened with. With "show_otp_directly",
 * "track_id" and "otp_message" (a payment that waits for a wallet code), the page asks for that
 * code at once and confirms it by track id.
 */
class LinkWalletActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_link_wallet)
        if (savedInstanceState == null) {
            val extras = intent.extras ?: Bundle()
            val args = Bundle(extras)
            args.putSerializable(
                "linkwalletmodel",
                LinkWalletModel(
                    extras.getString("wallet_type").orEmpty(),
                    extras.getString("WALLET_NAME").orEmpty(),
                    "",
                    extras.getString("WALLET_PHONE_NO").orEmpty()
                )
            )
            val page = LinkWalletOtpFragment()
            page.setArguments(args)
            supportFragmentManager.beginTransaction()
                .replace(R.id.link_wallet_container, page, TAG)
                .commitNow()
        }
    }

    override fun onBackPressed() {
        val page = supportFragmentManager.findFragmentByTag(TAG) as? LinkWalletOtpFragment
        if (page?.onBackPressed() == true) return
        super.onBackPressed()
    }

    companion object {
        const val TAG = "LinkWalletOtpFragment"
    }
}
