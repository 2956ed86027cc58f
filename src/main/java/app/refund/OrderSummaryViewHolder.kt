package app.refund

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.ui.header.view.HeaderViewHolder
import com.library.zomato.ordering.R

/** The "your order" block (type 4): its header and the mark-as-favourite toggle. */
class OrderSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The favourite toggle; its label says what a tap will do. */
    class FavoriteButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatCheckBox(context, attrs) {
        /** Sets the state; with [animate] false any state animation jumps to its end. */
        fun setChecked(checked: Boolean, animate: Boolean) {
            isChecked = checked
            if (!animate) jumpDrawablesToCurrentState()
        }
    }

    @JvmField val headerViewHolder = HeaderViewHolder(itemView.findViewById(R.id.order_details_header))
    @JvmField val favoriteButton: FavoriteButton = itemView.findViewById(R.id.toggle_button_favorite)
}
