package app.ui.kit.lib.views.snippets.interaction.imagetext

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on a feedback snippet: on its right button and on the snippet itself, each with the click
 * action and the atomic-snippet identifier that action carries.
 */
interface FeedbackService {
    fun handleButtonClick(clickAction: ActionItemData?, snippetIdentifier: String?)

    fun handleClick(clickAction: ActionItemData?, snippetIdentifier: String?)
}
