/*
 * Holds the views of one dish row, looked up once when the holder is built so that binding doesn't
 * search the layout again. Each id must exist in the inflated layout, or assigning to the non-null
 * property fails at construction.
 */
package app.order.cart

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.molecules.ZStepper

/** A dish row of a cart or order summary; the adapter binds every view. */
class MenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val rootLayout: View = itemView
    @JvmField val nameTextView: TextView = itemView.findViewById(R.id.item_name)
    @JvmField val descriptionTextView: TextView = itemView.findViewById(R.id.item_cart_description)
    @JvmField val unitPriceTextView: TextView = itemView.findViewById(R.id.item_price_text)
    @JvmField val unitQuantityTextView: TextView = itemView.findViewById(R.id.item_count)
    @JvmField val originalPriceTextView: TextView = itemView.findViewById(R.id.item_order_price_text)
    @JvmField val totalPriceTextView: TextView = itemView.findViewById(R.id.item_total_price)
    @JvmField val discountTextView: TextView = itemView.findViewById(R.id.item_order_tag_discount)
    @JvmField val bottomTextView: TextView = itemView.findViewById(R.id.item_subtitle)
    @JvmField val quantityTextView: TextView = itemView.findViewById(R.id.order_summary_item_quantity)
    @JvmField val tagImageView: ImageView = itemView.findViewById(R.id.item_image_tag)
    @JvmField val separatorView: View = itemView.findViewById(R.id.menu_item_separator)
    /**
     * MenuItemStepperListener writes the row's quantity back into this stepper's count after each
     * tap.
     */
    @JvmField val stepper: ZStepper = itemView.findViewById(R.id.stepper)
}
