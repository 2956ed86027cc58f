package app.edition.poller.ui

import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import java.lang.ref.WeakReference

class ToolbarListener(
    private val activity: EditionPollerActivity
) : EditionToolbar.Interaction {

    override fun onCustomButtonClick(activityRef: WeakReference<q8.o.a.k>?, data: ButtonData?) {
        // The weak reference and button data are passed on unchanged.
        q8.b0.a.l3(activityRef, data)
    }

    override fun onIconClick(data: ZIconData?) {
        // Every toolbar icon closes the screen; the icon data is not checked.
        activity.finish()
    }
}
