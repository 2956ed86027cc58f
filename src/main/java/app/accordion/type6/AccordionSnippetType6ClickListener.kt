/*
 * Reports a debounced click on the type 6 snippet and passes its current data, which may be null.
 */
package app.accordion.type6

import android.view.View
import app.ui.click.ClickListenerBase

class AccordionSnippetType6ClickListener(@JvmField val snippetView: AccordionSnippetType6View, delay: Long):
    ClickListenerBase(delay) {

    override fun onDebouncedClick(view: View?) {
        snippetView.interaction?.onAccordionSnippetType6Clicked(snippetView.data)
    }
}
