/*
 * Callbacks for the type-1 scratch card: one for a card click, one for its button, each passed the
 * card's data, which may be null.
 */
package ui.snippet.scratchcard

import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import app.ui.kit.lib.organisms.snippets.interaction.imagetext.SnippetInteraction

interface ScratchCardInteraction: SnippetInteraction {
    fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
    fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)
}
