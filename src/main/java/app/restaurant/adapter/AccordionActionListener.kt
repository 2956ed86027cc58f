/*
 * Declares the two callbacks an accordion host receives: a tap on an accordion item, with its
 * adapter position, and a tap on an action item.
 */
package app.restaurant.adapter

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType2Data

interface AccordionActionListener {
    fun onAccordionClicked(position: Int, data: AccordionSnippetType2Data)
    fun onActionItemClicked(actionItemData: ActionItemData?)
}
