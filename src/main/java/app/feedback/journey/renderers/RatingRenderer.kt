/*
 * Binds a star-rating feedback snippet, inflated directly from feedback_rating_snippet without the
 * journey base view. bindView sets the title, the header title, the current rating and the star
 * colour, then attaches a change listener built from the holder and the item.
 */
package app.feedback.journey.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feedback.viewholders.RatingViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackRatingVHBind1
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextData

class RatingRenderer
@JvmOverloads
constructor(@JvmField val ratingListener: RatingViewHolder.RatingListener? = null) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedbackRatingSnippetData::class.java) {

    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val item = data as FeedbackRatingSnippetData
        val holder = viewHolder as RatingViewHolder?
        super.bindView(item, holder)
        holder?.apply {
            titleView.setTextData(item.title)
            headerTitleView.setTextData(item.headerTitle)
            // The rating is set before this bind's listener is attached, two lines below.
            ratingBar?.rating = item.rating
            ratingBar?.setFilledColor(item.starColor)
            // A new listener is built on every bind from this holder and the current item, so
            // rating changes are tied to the data bound most recently.
            ratingBar?.setOnRatingChangeListener(FeedbackRatingVHBind1(this, item))

        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.feedback_rating_snippet, parent, false)
        // The optional listener from the constructor is handed to each holder this renderer
        // creates.
        return RatingViewHolder(view, ratingListener)
    }
}
