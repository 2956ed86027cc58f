/*
 * Styles a recommended-dish card and forwards taps on super add-on items. Construction gives the
 * card a rounded white background with a thin grey stroke, clips content to that shape and strikes
 * through the original price. All of this runs once per holder, so binding never repeats it.
 */
package app.cart.billitem

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import app.alert.ui.recycler.LifecycleAware
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.android.utils.ViewUtils.setRoundedBackgroundWithStroke

class RecommendedDishViewHolder(itemView: View, actions: CartItemActions?)
    : BaseCartItemViewHolder(itemView, actions), LifecycleAware {

    val originalPriceView: ZTextView = itemView.findViewById(R.id.recommended_dish_original_price)
    val finalUnitPriceView: ZTextView = itemView.findViewById(R.id.recommended_dish_final_unit_price)

    init {
        setRoundedBackgroundWithStroke(itemView,
                ContextCompat.getColor(itemView.context, R.color.sushi_white),
                ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_seven))

        // Without clipping, child views would draw past the rounded corners of the background.
        itemView.clipToOutline = true

        originalPriceView.run {
            paintFlags = (paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        }
    }

    override fun onViewRecycled() {

    }

    override fun onItemTapped() {
        // Only a super add-on shown while emulatingRailItem is true reaches the actions. Other
        // taps do nothing here, and a null actions drops them as well.
        cartOrderItem?.orderItem?.takeIf { it.isSuperAddOn && emulatingRailItem }?.let {
            actions?.onSuperAddOnClicked(it, itemPosition)
        }
    }
}
