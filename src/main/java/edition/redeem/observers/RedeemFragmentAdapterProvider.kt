/*
 * Hands the redeem fragment's UniversalAdapter to SnippetInteractionDelegate, reading
 * fragment.adapter on every call rather than caching it.
 */
package edition.redeem.observers

import com.zomato.library.edition.redeem.EditionRedeemFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import app.edition.interaction.SnippetInteractionDelegate

class RedeemFragmentAdapterProvider(private val fragment: EditionRedeemFragment) : SnippetInteractionDelegate.AdapterProvider {
    override fun getAdapter(): UniversalAdapter {
        return fragment.adapter
    }
}
