package com.zomato.library.edition.cardsuccess

import androidx.fragment.app.Fragment
import app.edition.cardsuccess.ToolbarListener
import com.zomato.library.edition.misc.views.EditionGenericPageActivity
import com.zomato.library.edition.misc.views.EditionToolbar

/**
 * Card issued screen: hosts [EditionCardSuccessFragment], which polls the card-issued endpoint
 * and shows its items; the fragment updates this toolbar through the host's toolbar listener.
 */
class EditionCardSuccessActivity : EditionGenericPageActivity() {

    override val screenName = "EditionCardSuccess"

    override val showCloseIcon = true

    override fun createToolbarInteraction(): EditionToolbar.Interaction = ToolbarListener(this)

    override fun createFragment(): Fragment = EditionCardSuccessFragment.newInstance()
}
