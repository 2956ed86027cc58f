/*
 * Flips a header between marked and unmarked when SpanFactory allows the action, redraws the
 * bookmark and reports the adapter position; otherwise it only reports that toggling is not
 * allowed.
 */
package app.menu.filter

import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import app.cart.messages.ActionCallback
import app.ui.util2.SpanFactory

class HeaderToggleListener(
    private val holder: MenuHeaderViewHolder,
    private val headerData: MenuCustomisationHeaderData
) : ActionCallback {
    override fun onAction() {
        if (SpanFactory.isActionAllowed()) {
            // Any state other than marked becomes marked.
            headerData.state = if (headerData.state == ToggleState.STATE_MARKED) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
            holder.setBookmarkState(headerData, true)
            holder.interaction.onToggleStateChanged(holder.adapterPosition)
        } else {
            holder.interaction.onToggleNotAllowed()
        }
    }
}
