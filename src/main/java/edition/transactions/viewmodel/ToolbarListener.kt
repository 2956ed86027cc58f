/*
 * Handles toolbar taps for the transactions activity: the left icon finishes the activity and so
 * closes the screen, while button taps go unchanged to the interface's default handling.
 */
package edition.transactions.viewmodel

import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.transactions.EditionTransactionsActivity
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import java.lang.ref.WeakReference

class ToolbarListener(private val activity: EditionTransactionsActivity) : EditionToolbar.Interaction {
    override fun onButtonClicked(activityReference: WeakReference<FragmentActivity>?, buttonData: ButtonData?) {
        super.onButtonClicked(activityReference, buttonData)
    }

    override fun onLeftIconClicked(zIconData: ZIconData?) {
        activity.finish()
    }
}
