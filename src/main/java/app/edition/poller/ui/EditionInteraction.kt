/*
 * Adds a hook for running API actions from snippets to the adapter provider contract.
 */
package app.edition.poller.ui

import app.edition.interaction.SnippetInteractionDelegate
import com.zomato.ui.atomiclib.data.action.ApiActionData

interface EditionInteraction : SnippetInteractionDelegate.AdapterProvider {
    fun handleApiAction(data: ApiActionData?)
}
