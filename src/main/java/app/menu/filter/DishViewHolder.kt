/*
 * Binds one dish row in a RecyclerView. It looks up its child views once, when the holder is
 * built. Stepper taps go through StepperListener to the DishVisibleListener. Each time the row is
 * attached, the current data item is reported to that same listener. The data field is assigned
 * from outside and read at event time by both StepperListener and onViewAttached, so it has to be
 * set before the row is shown or tapped. While it is null, attaching, incrementing and
 * decrementing report nothing.
 */
package app.menu.filter

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.recycler.LifecycleAware
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.lib.snippets.ZImageTagView

class DishViewHolder(itemView: View, val listener: DishVisibleListener) :
    RecyclerView.ViewHolder(itemView),
    LifecycleAware {

    /**
     * Every lookup is nullable. A layout that lacks one of these ids yields null instead of
     * failing, and every use in this class goes through a safe call.
     */
    val stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    val dummyStepper: ZStepper? = itemView.findViewById(R.id.dish_stepper_dummy)
    val dishName: ZTextView? = itemView.findViewById(R.id.dish_name)
    val dishNameDummy: ZTextView? = itemView.findViewById(R.id.dish_name_dummy)
    val vegNonVegIcon: ZImageTagView? = itemView.findViewById(R.id.veg_non_veg_icon)
    val tertiaryPillTag: ZImageTagView? = itemView.findViewById(R.id.tertiary_pill_tag)
    val dietaryTag: ZTag? = itemView.findViewById(R.id.dietary_tag)
    val originalPrice: ZTextView? = itemView.findViewById(R.id.dish_original_price)
    val finalPrice: ZTextView? = itemView.findViewById(R.id.dish_final_price)
    val discountText: ZTextView? = itemView.findViewById(R.id.dish_discount_text)
    val savePriceLayout: LinearLayout? = itemView.findViewById(R.id.savePriceLayoutDummy)
    val originalPriceDummy: ZTextView? = itemView.findViewById(R.id.dish_original_price_dummy)
    val finalPriceDummy: ZTextView? = itemView.findViewById(R.id.dish_final_price_dummy)
    val savePriceDummy: ZTextView? = itemView.findViewById(R.id.save_price_dummy)
    val discountTextDummy: ZTextView? = itemView.findViewById(R.id.dish_discount_text_dummy)
    val textContainer: FrameLayout? = itemView.findViewById(R.id.text_container)
    val outOfStockTag: ZTag? = itemView.findViewById(R.id.out_of_stock_tag)
    val customisation: ZTextView? = itemView.findViewById(R.id.dish_customisation)
    val outOfStockTagDummy: ZTag? = itemView.findViewById(R.id.out_of_stock_tag_dummy)
    val customisationDummy: ZTextView? = itemView.findViewById(R.id.dish_customisation_dummy)
    val ratingAverage: ZMenuRating? = itemView.findViewById(R.id.dish_rating_average)
    val ratingCount: ZTextView? = itemView.findViewById(R.id.dish_rating_count)
    val ratingLayout: LinearLayout? = itemView.findViewById(R.id.rating_container)
    val imageView: ImageView? = itemView.findViewById(R.id.image_view)
    /**
     * The image size in pixels is read from dimension resources once per holder, not on every
     * bind.
     */
    val imageWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.menu_orp_grid_recommended_item_image_width)
    val imageHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.menu_orp_grid_recommended_item_image_height)

    /**
     * Holds the item currently shown by this row. Listeners read it when an event fires, so they
     * always act on the most recently assigned item.
     */
    var data: MenuItemData? = null

    init {
        // The stepper listener holds this holder rather than an item, so assigning new data needs
        // no new listener.
        stepper?.setStepperInterface(StepperListener(this))
        if (originalPrice != null) {
            // OR-ing in the strike-through flag keeps whatever paint flags the view already has.
            // It is set once here, and later text changes leave the paint flags in place.
            originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Maps true to VISIBLE and false to GONE, so a hidden view also gives up its layout space. A
     * null receiver is ignored.
     */
    fun View?.setItemVisibility(visible: Boolean) {
        this?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onViewAttached() {
        // Runs on every attach, so a row scrolled back into view reports its item again.
        data?.let { item -> listener.onItemViewed(item) }
    }

    override fun onViewRecycled() {
    }

    /** Empty, as no caller in the tree calls a member yet. */
    interface DishInteraction

    /**
     * Because this extends MenuItemImageListener, any implementation must also provide that
     * interface's callbacks.
     */
    interface DishVisibleListener : MenuItemImageViewHolder.MenuItemImageListener {
        fun onDishVisible(itemId: String, position: String, price: String, parentItemId: String?)
    }
}
