/*
 * Click handler for one action button on an action bottom sheet: it passes that button's action to
 * the sheet's listener, if one is set, then dismisses the sheet.
 */
package app.feedback.listeners

import android.content.Context
import android.view.View
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.ActionableButton

class ActionButtonClickListener(
    private val actionableButton: ActionableButton,
    context: Context,
    private val sheet: ActionInputBottomSheetFragmentType1
) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.listener?.onSheetResult(actionableButton.action)
        sheet.dismiss()
    }
}
