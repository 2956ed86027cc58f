/*
 * Turns LiveData values into navigation away from PaymentsActivity. Each kind starts one payment
 * screen for a result under its own request code. Kinds 0 and 2 copy the whole Bundle into an
 * explicit intent for LinkWalletActivity or PaymentWebviewActivity. Kinds 1 and 3 hand off to the
 * companion start helpers of CyleLorActivity and VPAVerificationActivity. The value must be a
 * Bundle, and other kinds throw KotlinNullPointerException.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.cylelor.view.CyleLorActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.webview.PaymentWebviewActivity
import androidx.lifecycle.Observer

public class PaymentsResultObserver<T>(@JvmField val kind: Int, @JvmField val activity: Any?) : Observer<T> {
    override fun onChanged(t: T) {
        when (kind) {
            0 -> with(activity as PaymentsActivity) {
                var intent: Intent =
                        Intent(this, LinkWalletActivity::class.java)
                intent.putExtras(t as Bundle)
                // linkWalletRequestCode marks this launch, so the returned result can be matched
                // to the wallet-linking screen.
                startActivityForResult(
                        intent,
                        linkWalletRequestCode
                )
            }
            1 -> with(activity as PaymentsActivity) {
                var bundle: Bundle = t as Bundle
                // The Bundle is passed through unchanged; cyleLorRequestCode tags the result in
                // the same way.
                CyleLorActivity.Companion.start(
                        this,
                        cyleLorRequestCode,
                        bundle
                )
            }
            2 -> with(activity as PaymentsActivity) {
                var intent: Intent =
                        Intent(this, PaymentWebviewActivity::class.java)
                intent.putExtras(t as Bundle)
                // webviewRequestCode marks results returning from the web view screen.
                startActivityForResult(
                        intent,
                        webviewRequestCode
                )
            }
            3 -> with(activity as PaymentsActivity) {
                // Both extras are required: a missing key gives null, and the cast to a non-null
                // type then throws.
                var model: InitModel = (t as Bundle).getSerializable("init_model") as InitModel
                var data: PollingData = (t as Bundle).getSerializable("polling_data") as PollingData
                VPAVerificationActivity.Companion.start(
                        this,
                        vpaRequestCode,
                        model,
                        data
                )
            }
            else -> throw KotlinNullPointerException()
        }
    }
}
