/*
 * Gives SnippetInteractionDelegate the fragment's adapter, read from the fragment on every call
 * rather than held here.
 */
package app.edition.cardsuccess

import app.edition.interaction.SnippetInteractionDelegate
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class FragmentAdapterSource(private val fragment: EditionCardSuccessFragment) : SnippetInteractionDelegate.AdapterProvider {
    override fun getAdapter(): UniversalAdapter {
        return fragment.adapter
    }
}
