package edition.cardtracking.listeners

import androidx.fragment.app.FragmentActivity
import com.zomato.library.edition.cardtracking.EditionCardTrackingActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import java.lang.ref.WeakReference

/**
 * Toolbar callbacks for card tracking. Back always finishes the activity given here, not the weak
 * reference that is passed with button clicks.
 */
class ToolbarActionHandler(
    val activity: EditionCardTrackingActivity
) : EditionToolbar.Interaction {
    override fun onToolbarButtonClick(
        activity: WeakReference<FragmentActivity?>,
        data: ButtonData?
    ) {
        q8.b0.a.l3(activity, data)
    }

    override fun onToolbarBackClick(data: ZIconData?) {
        activity.finish()
    }
}
