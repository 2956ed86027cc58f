/*
 * Handles a post-order button tap. Nothing happens unless the button data has a nextPageApi. If
 * the activity has no instructions yet, a toast asks for them. Otherwise, a new PostOrderActivity
 * starts with the activity's current tab, action, tip settings and instructions, carrying the
 * button's nextPageApi.
 */
package app.ordering.library.core.postorder

import android.view.View
import android.widget.Toast
import com.library.zomato.ordering.R
import com.library.zomato.ordering.postorder.PostOrderActivity
import com.library.zomato.ordering.postorder.PostOrderActivityStater
import com.library.zomato.ordering.postorder.data.PostOrderButtonData

class ButtonClickListener(private val activity: PostOrderActivity, private val data: PostOrderButtonData?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (data?.nextPageApi.isNullOrEmpty().not()) {
            activity.apply {
                // Empty and null instructions both block navigation here.
                if (instructions.isNullOrEmpty())
                    Toast.makeText(activity, getString(R.string.please_add_instructions_first), Toast.LENGTH_LONG).show() else {
                    PostOrderActivity.start(activity,
                        PostOrderActivityStater(
                            currencyCode?.tabId,
                            currencyCode?.action,
                            currencyCode?.shouldAlwaysApplyTip,
                            data?.nextPageApi,
                            currencyCode?.runnrTipAmount,
                            instructions,
                            null
                        ))
                }
            }
        }
    }
}
