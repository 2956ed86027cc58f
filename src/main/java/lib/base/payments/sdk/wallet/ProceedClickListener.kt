package lib.base.payments.sdk.wallet

import android.os.AsyncTask
import android.view.View
import com.zomato.library.payments.wallets.CreateWalletFragment

/** Sends the typed code to link the wallet. */
class ProceedClickListener(private val fragment: CreateWalletFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.LinkWalletTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
}
