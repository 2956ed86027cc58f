/*
 * Fills a dish row of the older menu lists from a MenuPageMenuItemRvData: bindItem sets the
 * outline, title, description and price, then passes the data to onMenuPageItem and the dish's
 * rating to onRating, which each subclass implements.
 */
package app.menu.ordering.list.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.ordering.list.callback.MenuViewCallback
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * A dish row of the older menu lists: name, description, price, image, rating and a stepper.
 * [bindItem] fills them from a [MenuPageMenuItemRvData]; subclasses add their own parts.
 */
abstract class BaseMenuItemViewHolder(itemView: View, @JvmField val menuViewCallback: MenuViewCallback?) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Each id must exist in the row's layout: these lookups go into non-null fields, so a missing
     * view throws while the holder is built.
     */
    @JvmField val titleView: TextView = itemView.findViewById(R.id.menu_item_title)
    @JvmField val descriptionView: TextView = itemView.findViewById(R.id.menu_item_desc)
    @JvmField val priceView: TextView = itemView.findViewById(R.id.menu_item_price)
    @JvmField val discountView: TextView = itemView.findViewById(R.id.menu_item_discount)
    @JvmField val customizationTextView: TextView = itemView.findViewById(R.id.menu_item_customizable)
    @JvmField val itemImageView: ImageView = itemView.findViewById(R.id.menu_item_image)
    @JvmField val ratingView: View = itemView.findViewById(R.id.menu_item_rating)
    @JvmField val infoIconView: View = itemView.findViewById(R.id.menu_item_info)
    @JvmField val separatorView: View = itemView.findViewById(R.id.menu_item_separator)
    @JvmField val stepper: ZStepper = itemView.findViewById(R.id.menu_item_stepper)

    /** The row's outline; none by default. */
    open fun setupOutline() {}

    open fun bindItem(item: CustomRecyclerViewData) {
        // Any other row data leaves the row as it was.
        val data = item as? MenuPageMenuItemRvData ?: return
        setupOutline()
        val dish = data.data
        titleView.text = dish?.name
        descriptionView.text = dish?.desc
        // A null dish or an empty description hides the line; for example "" gives GONE and
        // "Spicy" gives VISIBLE.
        descriptionView.visibility = if (dish?.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        priceView.text = data.displayPrice
        // Runs after the base fields are set, so anything a subclass writes to them replaces the
        // base values.
        onMenuPageItem(data)
        // Gets null whenever the dish is null, so implementations must accept null.
        onRating(dish?.getzMenuDishRating())
    }

    /** An available dish's stepper takes taps. */
    open fun bindAvailability(item: MenuPageMenuItemRvData) {
        stepper.enableStepper()
    }

    abstract fun onMenuPageItem(item: MenuPageMenuItemRvData)

    abstract fun onRating(rating: ZMenuDishRating?)
}
