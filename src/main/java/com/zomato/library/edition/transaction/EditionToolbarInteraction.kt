package com.zomato.library.edition.transaction

import app.edition.interaction.EditionBaseFragment
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.text.ZIconData

/** Toolbar of the transaction detail screen: the left icon closes it; buttons run their action. */
class EditionToolbarInteraction(private val activity: EditionBaseFragment) : EditionToolbar.Interaction {
    override fun onLeftIconClicked(iconData: ZIconData?) {
        activity.finish()
    }
}
