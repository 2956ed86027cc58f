/*
 * Handles poller toolbar taps. The left icon closes the activity, and button taps get the
 * interface's default handling.
 */
package app.edition.poller.ui

import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.poller.EditionPollerActivity
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import java.lang.ref.WeakReference

class ToolbarListener(
    private val activity: EditionPollerActivity
) : EditionToolbar.Interaction {

    override fun onButtonClicked(activityRef: WeakReference<FragmentActivity>?, data: ButtonData?) {
        // Calls the EditionToolbar.Interaction default and adds nothing for the poller.
        super.onButtonClicked(activityRef, data)
    }

    override fun onLeftIconClicked(data: ZIconData?) {
        // Closes the whole poller screen, without any confirmation.
        activity.finish()
    }
}
