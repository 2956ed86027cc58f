/*
 * Forwards a click to the holder's interaction as an expand request, but only once data is bound.
 */
package app.accordion.type1

import android.view.View

class AccordionSnippetType1ClickListener(@JvmField val viewHolder: AccordionSnippetType1ViewHolder) :
    View.OnClickListener {

    override fun onClick(view: View) {
        viewHolder.data?.let {
            viewHolder.interaction.onAccordionSnippetType1ExpandClicked(it)
        }
    }
}
