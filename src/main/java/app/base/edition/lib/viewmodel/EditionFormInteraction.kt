package app.base.edition.lib.viewmodel

import app.edition.interaction.SnippetInteractionDelegate
import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The card settings list, for the snippet interaction handler. */
class EditionFormInteraction(val fragment: EditionCardSettingsFragment) : SnippetInteractionDelegate.AdapterProvider {
    override fun getAdapter(): UniversalAdapter = fragment.adapter
}
