/*
 * Renders the free-text review input snippet by nesting feedback_review_input_layout inside the
 * shared journey base view. Unlike the other renderers here, bindView passes the whole item to the
 * holder's bind method, so the field-by-field binding is done by ReviewInputViewHolder.
 */
package app.feedback.journey.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.feedback.viewholders.ReviewInputViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ReviewInputRenderer
@JvmOverloads
constructor(@JvmField val reviewInputListener: ReviewInputViewHolder.ReviewInputListener? = null) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedbackReviewInputSnippetData::class.java) {

    override fun bindView(
        data: UniversalRvData,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        // The cast throws ClassCastException for any data type other than
        // FeedbackReviewInputSnippetData. A null holder only skips the bind call.
        val item = data as FeedbackReviewInputSnippetData
        val holder = viewHolder as ReviewInputViewHolder?
        super.bindView(item, holder)
        holder?.apply {
            bind(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val base = LayoutInflater.from(parent.context).inflate(R.layout.feedback_journey_base_view, parent, false)
        val inflater = LayoutInflater.from(parent.context)
        // The snippet is inflated with child_container as its parent to get matching params, then
        // added to it by hand, which leaves the base view as the holder's root.
        inflater.inflate(R.layout.feedback_review_input_layout, base.findViewById<FrameLayout>(R.id.child_container), false)
            .also { base.findViewById<FrameLayout>(R.id.child_container).addView(it) }
        return ReviewInputViewHolder(base, reviewInputListener)
    }
}
