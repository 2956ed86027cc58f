package app.blocker

import android.view.View
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment

/** The blocker page's retry button: loads the page again. */
class RetryClickListener(private val fragment: AppBlockerWebViewDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.overlayViewHolder.showError(false)
        fragment.overlayViewHolder.showLoader(true)
        fragment.loadUrl()
    }
}
