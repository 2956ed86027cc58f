/*
 * Renders an action-button suggestion card. The holder shows only the button's text, and each bind
 * sets or clears the row's click listener depending on whether the button carries a click action.
 */
package app.search.renderers

import android.view.ViewGroup
import com.library.zomato.ordering.searchv14.data.AutoSuggestActionButtonCard
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestCardViewHolder
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import f.b.a.b.a.a.r.bind.RvRenderer

/** A suggestion row holding one button: its text; a tap runs its action through the view model. */
class AutoSuggestViewModelRendererWithDefaults(private val viewModel: AutoSuggestViewModel?) :
    RvRenderer<AutoSuggestActionButtonCard, AutoSuggestCardViewHolder>(AutoSuggestActionButtonCard::class.java) {

    override fun createViewHolder(parent: ViewGroup): AutoSuggestCardViewHolder = AutoSuggestCardViewHolder.create(parent)

    override fun bindView(item: AutoSuggestActionButtonCard, holder: AutoSuggestCardViewHolder?) {
        holder ?: return
        holder.bind(item.button?.text, null)
        val action = item.button?.clickAction
        // The listener is cleared when there is no action, so a recycled row never runs the action
        // of a card bound earlier.
        holder.root.setOnClickListener(if (action == null) null else android.view.View.OnClickListener { viewModel?.onActionItemClicked(action) })
    }
}
