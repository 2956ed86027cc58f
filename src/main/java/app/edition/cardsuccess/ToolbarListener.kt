/*
 * Toolbar interaction for the card-success activity: tapping the left icon finishes the activity,
 * and button clicks keep the interface's own handling by calling super.
 */
package app.edition.cardsuccess

import androidx.fragment.app.FragmentActivity
import com.zomato.library.edition.cardsuccess.EditionCardSuccessActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import java.lang.ref.WeakReference

class ToolbarListener(private val activity: EditionCardSuccessActivity) : EditionToolbar.Interaction {
    override fun onButtonClicked(weakReference: WeakReference<FragmentActivity>?, buttonData: ButtonData?) {
        super.onButtonClicked(weakReference, buttonData)
    }

    override fun onLeftIconClicked(iconData: ZIconData?) {
        activity.finish()
    }
}
