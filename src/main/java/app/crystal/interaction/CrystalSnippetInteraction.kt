package app.crystal.interaction

import app.crystal.snippets.support.InvoiceDownloadListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/**
 * Clicks raised by [CrystalSnippetView] (crystal snippet type 2).
 */
interface CrystalSnippetInteraction {
    /** The snippet's own click action. */
    fun onActionItemClicked(actionItemData: ActionItemData)

    /** The left image was tapped; only set when the image has a click action. */
    fun onLeftImageClicked(data: CrystalSnippetDataType2?)

    fun onMiddleButtonClicked(data: CrystalSnippetDataType2?)

    /** The snippet (or its only/left button) was tapped. */
    fun onSnippetTapped(data: CrystalSnippetDataType2?)

    /** The right button was tapped; the listener drives the button and its loader. */
    fun onSnippetStateChanged(data: CrystalSnippetDataType2?, listener: InvoiceDownloadListener)
}
