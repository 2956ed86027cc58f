package payments.zomato.paymentkit.retry

import android.app.Activity
import android.os.Bundle
import ab.a.j.base.BaseStateActivity

/**
 * Host of the retry page (PaymentSdk.createRetryIntent): shows [RetryFragment] as a bottom sheet
 * over this page with the "page_data" bundle (failed instrument, payment method request, track id,
 * message). The sheet sets this page's result; closing the sheet without a choice closes the page
 * cancelled.
 */
class RetryActivity : BaseStateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageData = intent.getBundleExtra("page_data")
        if (pageData == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        if (savedInstanceState == null) {
            setResult(Activity.RESULT_CANCELED)
            RetryFragment.newInstance(pageData).show(supportFragmentManager, RetryFragment.TAG)
        }
    }
}
