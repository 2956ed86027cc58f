/*
 * Callback for taps on a type 6 snippet, given its bound data.
 */
package app.accordion.type6

import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data

interface AccordionSnippetType6Interaction {
    fun onAccordionSnippetType6Clicked(data: AccordionSnippetType6Data?)
}
