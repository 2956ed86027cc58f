/*
 * Handles poller responses on the pay-bill screen. A "failed" status hands the next action to
 * EditionOverlayUtils and stops there. Otherwise, when the next action carries EditionAPIData, the
 * activity finishes with RESULT_OK and that data under "sheet_data". Any other response leaves the
 * screen unchanged.
 */
package app.edition.listener

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.library.edition.paybill.EditionPayBillPollerResponse
import app.edition.overlay.EditionOverlayUtils

class PollerResponseObserver(val fragment: EditionPayBillFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val response = (it as? EditionPayBillPollerResponse) ?: return
        if(!fragment.isAdded) return
        val context =  fragment.activity ?:return
        if(context.isFinishing || context.isDestroyed) return
        // The comparison is exact, so a null or unrecognised status takes the non-failure path
        // below.
        if (response.status == "failed") {
            EditionOverlayUtils.handleActionItem(context, response.nextAction)
            return
        }
        (response.nextAction?.data as? EditionAPIData)?.let {
            fragment.activity?.run {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("sheet_data", it)
                })
                finish()
            }
        }
    }

}
