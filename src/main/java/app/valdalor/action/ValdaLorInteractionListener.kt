/*
 * Gathers the restaurant, action, button, title, type-35 and rating callbacks that listing
 * snippets need into one interface, so a single object such as ActionHandler can serve every
 * snippet type. It adds onActionClicked for generic action items.
 */
package app.valdalor.action

import app.snippet.callbacks.RestaurantClickCallback
import app.snippet.callbacks.TitleButtonCallback
import app.common.ui.lib.organisms.snippets.types.action.listeners.ActionSnippetCallback
import app.common.ui.lib.organisms.snippets.types.button.listeners.ButtonSnippetCallback
import app.snippets.imagetext.type35.ImageTextType35Listener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9

interface ValdaLorInteractionListener : RestaurantClickCallback,
    ActionSnippetCallback,
    ButtonSnippetCallback,
    TitleButtonCallback,
    ImageTextType35Listener,
    ZTextSnippetType9.RatingChangeListener {
    /**
     * Receives the action to run and, when known, the row it came from; the button and dialog
     * listeners in this module pass null for the row.
     */
    fun onActionClicked(actionItem: ActionItemData?, data: UniversalRvData?)
}
