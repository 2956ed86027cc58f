package com.library.zomato.ordering.searchv14.data

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * A tap on a type-3 accordion, sent from the view model to the list: the list finds that
 * accordion row and rebinds it so it shows its new state.
 */
class AccordionSnippetViewActionData(val interactionData: ZAccordionSnippetDataType3) {

    companion object {
        /** Sends the tap on [channels] from [scopeProvider]; a null accordion sends nothing. */
        fun emitOnChannel(
            interactionData: ZAccordionSnippetDataType3?,
            scopeProvider: CoroutineScope,
            channels: Channel<AccordionSnippetViewActionData>
        ) {
            val data = interactionData ?: return
            scopeProvider.launch { channels.send(AccordionSnippetViewActionData(data)) }
        }

        /** Rebinds the tapped accordion's row; a row no longer in the list is left alone. */
        fun handleActionDataForAdapter(actionData: AccordionSnippetViewActionData, adapter: UniversalAdapter) {
            val position = adapter.items.indexOf(actionData.interactionData)
            if (position >= 0) adapter.notifyItemChanged(position, actionData)
        }
    }
}
