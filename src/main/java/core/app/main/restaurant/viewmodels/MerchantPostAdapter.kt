/*
 * setRows swaps in the whole list and redraws it. Each Row picks a view type, 0 for the restaurant
 * and 1 for a post, and that type picks the layout inflated. Each bind looks views up by id and
 * sets fresh click listeners, so a recycled view always acts on the row it now shows.
 */
package core.app.main.restaurant.viewmodels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZMerchantPost

/**
 * Rows of the post pages: the restaurant (name, locality, call and menu buttons) and its posts
 * (title, text and a share button when the post may be shared). Taps go to the [presenter].
 */
class MerchantPostAdapter(private val presenter: MerchantPostPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    sealed class Row {
        class Restaurant(val restaurant: RestaurantCompact) : Row()
        class Post(val post: ZMerchantPost) : Row()
    }

    private var rows: List<Row> = emptyList()

    fun setRows(rows: List<Row>) {
        // The list is kept by reference, not copied, and notifyDataSetChanged rebinds every row.
        this.rows = rows
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Every row that is not a Restaurant gets type 1, which onCreateViewHolder turns into the post
     * layout.
     */
    override fun getItemViewType(position: Int): Int = if (rows[position] is Row.Restaurant) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.item_post_restaurant else R.layout.item_merchant_post
        // A bare anonymous holder is enough because onBindViewHolder finds child views through
        // itemView on each bind.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val row = rows[position]) {
            is Row.Restaurant -> {
                view.findViewById<TextView>(R.id.post_res_name).text = row.restaurant.name
                view.findViewById<TextView>(R.id.post_res_locality).text = row.restaurant.localityVerbose ?: row.restaurant.locality
                view.findViewById<View>(R.id.post_res_call).apply {
                    // The call button is hidden when the phone is null or blank, and its listener
                    // is set either way.
                    visibility = if (row.restaurant.phone.isNullOrBlank()) View.GONE else View.VISIBLE
                    setOnClickListener { presenter.onCallClicked() }
                }
                view.findViewById<View>(R.id.post_res_menu).setOnClickListener { presenter.onMenuClicked() }
            }
            is Row.Post -> {
                view.findViewById<TextView>(R.id.post_title).text = row.post.title
                view.findViewById<TextView>(R.id.post_description).text = row.post.description
                view.findViewById<View>(R.id.post_share).apply {
                    // The share button shows only when showShareUrl is true.
                    visibility = if (row.post.showShareUrl) View.VISIBLE else View.GONE
                    setOnClickListener { presenter.onShareClicked(row.post) }
                }
                // A tap anywhere on the post row hands that post to presenter.onPostClicked.
                view.setOnClickListener { presenter.onPostClicked(row.post) }
            }
        }
    }
}
