/*
 * Cancel handler for the action sheet: it reports a null result to the sheet's listener, then
 * dismisses it.
 */
package app.feedback.listeners

import android.view.View
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1

class CancelClickListener(private val sheet: ActionInputBottomSheetFragmentType1) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.listener?.onSheetResult(null)
        sheet.dismiss()
    }
}
