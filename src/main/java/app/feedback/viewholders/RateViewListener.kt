/*
 * Bridges a FeedbackRateView's selection callback to the holder's listener. Any selection forwards
 * the holder's current snippetData, not the chosen item, and nothing happens while snippetData is
 * null.
 */
package app.feedback.viewholders

import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView

class RateViewListener(
        private val viewHolder: FeedbackItemRateViewHolder
) : FeedbackRateView.InteractionListener {
    override fun onItemSelected(item: FeedbackRateItem?) {
        viewHolder.snippetData?.let {
            viewHolder.listener?.onRateSelected(it)
        }
    }
}
