/*
 * Passes an action item chosen from a view to the tab fragment's interaction to perform. The
 * callback shows a short toast from a string resource on success, but only when the fragment still
 * has a context. It ignores the start and failure callbacks.
 */
package app.telvotia.tab

import android.widget.Toast
import app.ui.action.ActionClickEvent
import app.ui.views.ActionItemCallback
import com.application.zomato.R
import com.application.zomato.user.telvoTia.view.TelvoTiaTabFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

class TabActionListener(private val fragment: TelvoTiaTabFragment) : ActionItemCallback {
    override fun onActionItemSelected(item: ActionItemData) {
        fragment.interaction.performAction(item, object : ActionClickEvent() {
            override fun onSuccess(response: ApiCallActionResponse?) {
                fragment.context?.let { Toast.makeText(it, it.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show() }
            }
            override fun onFailure(response: ApiCallActionResponse?) {}
            override fun onStart() {}
        })
    }
}
