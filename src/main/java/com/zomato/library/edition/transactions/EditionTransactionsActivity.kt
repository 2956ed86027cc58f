package com.zomato.library.edition.transactions

import androidx.fragment.app.Fragment
import com.zomato.library.edition.misc.views.EditionGenericPageActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import edition.transactions.viewmodel.ToolbarListener

/**
 * Card transactions history. The "type" extra (from the deeplink's type parameter) is passed to
 * [EditionTransactionsFragment] as the first request's transaction type.
 */
class EditionTransactionsActivity : EditionGenericPageActivity() {

    override val screenName = "EditionTransactionsPage"

    override fun createToolbarInteraction(): EditionToolbar.Interaction = ToolbarListener(this)

    override fun createFragment(): Fragment = EditionTransactionsFragment.newInstance(intent.getStringExtra("type"))
}
