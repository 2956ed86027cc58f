/*
 * Flips an expandable payment option between collapsed and expanded when its row is tapped. It
 * takes the current state from the chevron glyph that updateCollapseState last set.
 */
package payments.expandable.viewholders

import android.view.View

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

internal class ExpandToggleClickListener(
    private val holder: ExpandableOptionViewHolder,
    private val option: ExpandablePaymentOption
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A downward chevron means the option is collapsed, so a click expands it
        if (holder.chevronIcon.text ==
            holder.itemView.context.resources.getString(R.string.payments_icon_font_chevron_down_large)
        ) {
            holder.updateCollapseState(true, option)
            // The state is stored on the model so that bind can restore it when this holder is
            // reused.
            option.showExpanded = true
        } else {
            holder.updateCollapseState(false, option)
            option.showExpanded = false
        }
    }
}
