/*
 * Click listener for the tab's bottom button. It performs the button's click action through the
 * fragment's interaction and passes null when the tab data or the button is missing. On success it
 * shows a short toast, and it ignores the start and failure callbacks.
 */
package app.telvotia.tab

import android.view.View
import android.widget.Toast
import app.ui.action.ActionClickEvent
import com.application.zomato.R
import com.application.zomato.user.telvoTia.view.TelvoTiaTabFragment
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

class TabButtonClickListener(private val fragment: TelvoTiaTabFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.interaction.performAction(fragment.tabData?.bottomButton?.clickAction, object : ActionClickEvent() {
            override fun onSuccess(response: ApiCallActionResponse?) {
                Toast.makeText(fragment.context, fragment.context?.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
            }
            override fun onFailure(response: ApiCallActionResponse?) {}
            override fun onStart() {}
        })
    }
}
