/*
 * Shows a previous order as a list of item rows with an add/remove stepper. renderItems clears the
 * container and rebuilds it with rows from createItemView, cutting off at maxLimit with a tappable
 * more row whose click clears the limit and renders again. bindStepper sets the count, enabled
 * state and visibility from the bound data and routes taps to the PreviousOrderListener with the
 * items of previousOrderData.
 */
package app.menu.filter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.setTextData

class PreviousOrderViewHolder(view: View, listener: PreviousOrderListener) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Zero means no limit: renderItems draws every item when maxLimit is not above zero.
         */
        const val DEFAULT_MAX_LIMIT = 0
    }

    val listener: PreviousOrderListener
    val headerContainer: LinearLayout = view.findViewById(R.id.header)
    val titleView: ZTextView = view.findViewById(R.id.title)
    val subtitleView: ZTextView = view.findViewById(R.id.subtitle)
    val actionStepper: ZStepper? = view.findViewById(R.id.action_button)
    val itemContainer: LinearLayout = view.findViewById(R.id.item_container)
    val mainContainer: LinearLayout = view.findViewById(R.id.mainContainer)
    val originalPriceView: ZTextView? = view.findViewById(R.id.dish_original_price)
    val separator: ZSeparator? = view.findViewById(R.id.separator)
    /**
     * The stepper callbacks do nothing while this is null and take their item list from it.
     */
    var previousOrderData: PreviousOrderRailRVData? = null

    init {
        actionStepper?.setCountType(0)
        this.listener = listener
    }

    /**
     * Builds one row: a grey quantity prefix before the item name, either the dish image with a
     * small dietary icon or only the main dietary icon, and customisation text when present.
     */
    fun createItemView(context: Context, data: OrderItem, isLast: Boolean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_prev_orders_item, null)
        val spanStartText = """${data.quantity} x ${data.item_name}"""
        val spannable = SpannableString(spanStartText)
        // The grey span runs up to the first place the name appears; for quantity 2 and name Dal
        // the text is 2 x Dal and its first 4 characters are greyed.
        spannable.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.sushi_grey_700)), 0, spannable.indexOf(data.item_name), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val nameTextView = view.findViewById<ZTextView>(R.id.titleTextView)
        nameTextView.text = spannable
        val dishImageView = view.findViewById<RoundedImageView>(R.id.image)
        // Only one dietary icon is loaded and the other hidden: the main one when there is no
        // image, the one beside the image otherwise.
        if (TextUtils.isEmpty(data.imageUrl)) {
            dishImageView.visibility = View.GONE
            view.findViewById<ZImageView>(R.id.veg_non_veg_icon_main).loadImageData(ImageData(data.resultantDietaryTagImageUrl ?: ""))
            view.findViewById<ImageView>(R.id.veg_non_veg_icon).visibility = View.GONE
        } else {
            dishImageView.loadImageData(ImageData(data.imageUrl, null, 1.33f))
            dishImageView.visibility = View.VISIBLE
            view.findViewById<ZImageView>(R.id.veg_non_veg_icon).loadImageData(ImageData(data.resultantDietaryTagImageUrl ?: ""))
            view.findViewById<ImageView>(R.id.veg_non_veg_icon_main).visibility = View.GONE
        }
        val customisationTV = view.findViewById<ZTruncatedTextView>(R.id.dish_customisation)
        if (!TextUtils.isEmpty(data.choice_text)) {
            customisationTV.text = data.choice_text
            customisationTV.visibility = View.VISIBLE
        } else
            customisationTV.visibility = View.GONE
        // The last row gets nano bottom padding; without an image its title also gets nano top
        // padding.
        if (isLast) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
            if (TextUtils.isEmpty(data.imageUrl))
                nameTextView.setPadding(view.paddingLeft, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano), view.paddingRight, view.paddingBottom)
        }
        return view

    }


    /**
     * Rebuilds the rows from scratch each time. With maxLimit 2 and 5 items, rows 0 and 1 are
     * drawn, index 2 becomes a +3 more items row, and indices 3 and 4 are skipped; if maxLimit is
     * at least the item count, no more row appears.
     */
    fun renderItems(data: PreviousOrderRailRVData) {
        itemContainer.removeAllViews()
        for ((index, item) in data.porItems.withIndex()) {
            if (data.maxLimit > 0) {
                if (index < data.maxLimit) {
                    val view = createItemView(itemView.context, item, index == data.porItems.size - 1)
                    itemContainer.addView(view, index)
                } else if (index == data.maxLimit) {
                    val remaining = data.porItems.size - data.maxLimit
                    val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_res_text_generic, null)
                    // Picks the singular word when exactly one item remains.
                    view.findViewById<ZTextView>(R.id.title).setTextData(ZTextData.create(23, text = ResourceUtils.getFormattedVarargs(R.string.plus_n_more_items, remaining, ResourceUtils.getString(if (remaining == 1) R.string.item else R.string.items)), color = R.color.sushi_red_500))
                    view.findViewById<ZTextView>(R.id.subtitle).visibility = View.GONE
                    val padding = ResourceUtils.getDimensionPixelSize(R.dimen.padding_medium)
                    view.setPadding(0, padding, padding, ResourceUtils.getDimensionPixelSize(R.dimen.padding_small))
                    // Clicking it clears the limit through MoreItemsClickListener and rebuilds the
                    // list in full.
                    view.setOnClickListener(MoreItemsClickListener(this, data))
                    itemContainer.addView(view, index)
                }
            } else {
                val view = createItemView(itemView.context, item, index == data.porItems.size - 1)
                itemContainer.addView(view, index)
            }
        }
    }

    /**
     * The count is only 0 or 1 depending on itemsAdded; isActionDisabled equal to 1 disables the
     * stepper and a null buttonData hides it.
     */
    fun bindStepper(data: PreviousOrderRailRVData) {
        actionStepper?.setCount(if (data.itemsAdded) 1 else 0)
        val isActionDisabled = data.buttonData?.isActionDisabled == 1
        if (isActionDisabled)
            actionStepper?.disableStepper()
        else
            actionStepper?.enableStepper()
        actionStepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onDecrement() {
                // Taps are ignored when previousOrderData is null or actions are disabled; the
                // list sent is previousOrderData's porItems.
                previousOrderData?.run { if (data.buttonData?.isActionDisabled != 1) listener.onPreviousOrderRemoveClicked(porItems) }
            }

            override fun onIncrement() {
                previousOrderData?.run { if (data.buttonData?.isActionDisabled != 1) listener.onPreviousOrderAddClicked(porItems) }
            }

            override fun onIncrementFail() { }
        })
        if (data.buttonData == null)
            actionStepper?.visibility = View.GONE
        else
            actionStepper?.visibility = View.VISIBLE
    }

    /**
     * Receives the whole porItems list of the order on each add or remove tap.
     */
    interface PreviousOrderListener {
        fun onPreviousOrderAddClicked(orderItems: List<OrderItem>)
        fun onPreviousOrderRemoveClicked(orderItems: List<OrderItem>)
    }

}
