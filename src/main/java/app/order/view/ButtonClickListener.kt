/*
 * Forwards a button tap to the fragment's view model as an API call action.
 */
package app.order.view

import android.view.View
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonClickListener(val data: ButtonData, val fragment: OrderForSomeOneFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If there is no click action, or its data is not ApiCallActionData, null is passed on. A
        // null viewModel skips the call entirely.
        fragment.viewModel?.handleApiAction(data.clickAction?.actionData as? ApiCallActionData)
    }
}
