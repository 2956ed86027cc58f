/*
 * Closes the legacy poller screen when the toolbar's left icon is tapped and leaves button clicks
 * to the interface's default handling.
 */
package f.b.b.b.poll.legacy

import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.poller.legacy.EditionLegacyPollerActivity
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import java.lang.ref.WeakReference

/**
 * Handles the toolbar events of the legacy poller screen.
 */
class LegacyToolbarListener(private val activity: EditionLegacyPollerActivity) : EditionToolbar.Interaction {
    override fun onLeftIconClicked(iconData: ZIconData?) { activity.finish() }

    /**
     * The activity parameter shadows the field of the same name, so here activity is the weak
     * reference, passed on unchanged to the default implementation.
     */
    override fun onButtonClicked(activity: WeakReference<FragmentActivity>?, type45Data: ButtonData?) {
        super.onButtonClicked(activity, type45Data)
    }
}
