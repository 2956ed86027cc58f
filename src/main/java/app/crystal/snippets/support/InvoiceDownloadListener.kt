/*
 * Swaps a button and its progress view as an invoice-download API call starts and ends.
 */
package app.crystal.snippets.support

import android.view.View
import com.zomato.ui.android.progressView.ZProgressView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import app.ui.kit.core.action.api.ActionClickEvent

// Shows the progress view in place of the button while the call runs
class InvoiceDownloadListener(val button: ZButton, val progressView: ZProgressView) :
        ActionClickEvent {

    /**
     * Success and failure restore the same state, and both ignore the response.
     */
    override fun onApiCallSuccess(response: ApiCallActionResponse?) {
        button.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

    /**
     * The button is GONE rather than INVISIBLE, so it cannot be tapped again while the call runs.
     */
    override fun onApiCallStarted() {
        button.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }

    /**
     * Same as success, so after a failed call the button can be tapped again.
     */
    override fun onApiCallFailure(response: ApiCallActionResponse?) {
        button.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

}
