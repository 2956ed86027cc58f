/*
 * Handles toolbar interaction for the card tracking activity. The left icon finishes that
 * activity, while button clicks go to the interface's default handling.
 */
package edition.cardtracking.listeners

import androidx.fragment.app.FragmentActivity
import com.zomato.library.edition.cardtracking.EditionCardTrackingActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import java.lang.ref.WeakReference

class ToolbarActionHandler(
    val activity: EditionCardTrackingActivity
) : EditionToolbar.Interaction {
    override fun onButtonClicked(
        activity: WeakReference<FragmentActivity>?,
        data: ButtonData?
    ) {
        // The activity parameter shadows the property, so the default receives the WeakReference
        // passed in.
        super.onButtonClicked(activity, data)
    }

    override fun onLeftIconClicked(data: ZIconData?) {
        activity.finish()
    }
}
