package app.base.edition.lib.viewmodel

import android.app.Activity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.text.ZIconData

/** Toolbar of an edition screen: the left (back/close) icon closes it; buttons run their action. */
class EditionToolbarInteraction(private val activity: Activity) : EditionToolbar.Interaction {
    override fun onLeftIconClicked(iconData: ZIconData?) {
        activity.finish()
    }
}
