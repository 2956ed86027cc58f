/*
 * Shows either the user-tag search results or a single status row, chosen by state. setState
 * empties the list and switches to the status row, while setTags and clearTags return to list
 * mode. Both kinds of row are plain padded text views built in code, under one view type.
 */
package app.review.write.usertag

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.model.UserTag
import com.zomato.library.mediakit.reviews.writereview.tag.RvUserTag

/**
 * The user-tag suggestions under the review text: the users found (a tap picks one for the
 * [callback]), or one row telling the search's state (0 searching, 1 failed, 2 no one found).
 */
class ReviewAdapter(private val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Told of the user picked. */
    interface Callback {
        fun onUserTagSelected(tag: UserTag?)
    }

    private val tags = ArrayList<RvUserTag>()
    /**
     * -1 is list mode; 0, 1 and any other non-negative value pick the searching, failed and
     * no-results messages.
     */
    private var state = -1

    fun setTags(list: ArrayList<RvUserTag>) {
        state = -1
        tags.clear()
        tags.addAll(list)
        notifyDataSetChanged()
    }

    fun setState(state: Int) {
        this.state = state
        tags.clear()
        notifyDataSetChanged()
    }

    fun clearTags() {
        state = -1
        tags.clear()
        notifyDataSetChanged()
    }

    /**
     * Example: after setState(1) the count is 1 whatever tags were set before, since setState also
     * clears them.
     */
    override fun getItemCount(): Int = if (state >= 0) 1 else tags.size

    /**
     * The padding values are raw pixels, not dp.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        if (state >= 0) {
            row.text = ResourceUtils.getString(
                when (state) {
                    0 -> R.string.user_tag_searching
                    1 -> R.string.user_tag_search_failed
                    else -> R.string.user_tag_no_results
                }
            )
            // A status row clears any listener left by a recycled suggestion row, so tapping it
            // does nothing.
            row.setOnClickListener(null)
            return
        }
        val tag = tags[position].userTag
        row.text = tag.name
        row.setOnClickListener { callback.onUserTagSelected(tag) }
    }
}
