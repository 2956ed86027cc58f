package lib.base.payments.sdk.wallet

import android.view.View
import com.zomato.library.payments.wallets.CreateWalletFragment

/** Asks for a new code and starts the resend countdown again. */
class ResendClickListener(private val fragment: CreateWalletFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.sendOtp(false)
        fragment.startResendTimer()
    }
}
