/*
 * Exposes the pay-bill fragment's adapter to the snippet interaction delegate, reading
 * fragment.adapter on each call instead of holding its own copy.
 */
package app.edition.listener

import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import app.edition.interaction.SnippetInteractionDelegate

class PayBillAdapterProvider(val fragment: EditionPayBillFragment) :
    SnippetInteractionDelegate.AdapterProvider {

    override fun getAdapter(): UniversalAdapter = fragment.adapter
}
