/*
 * Binds one bill line onto a reused row: the title, the price, an optional struck-through original
 * price and a dropdown, with text styles and spacing chosen from the line's type string. bind
 * stores the data, marks the dropdown helper's pooled views unused, fills text and colours, then
 * applies padding and per-type margins or a bordered background. The click handler set in init
 * reads the stored data, so it does nothing until bind has run. Once bound, a tap flips the
 * dropdown's expanded flag, calls the helper's expand or collapse tracking and redraws the
 * dropdown.
 */
package app.cart.billitem

import android.graphics.Paint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemDropdownHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setPaddingFromResources

class CartBillItemViewHolder(itemView: View,
                             private val listener: CartBillItemListener? = null) : RecyclerView.ViewHolder(itemView) {
    /**
     * Last bound data; it is null until the first bind, and clicks return early while it is.
     */
    private var billItemData: CartBillItemData? = null
    private var titleView: ZTextView = itemView.findViewById(R.id.title)
    private var originalPriceView: ZTextView = itemView.findViewById(R.id.original_price)
    private var priceView: ZTextView = itemView.findViewById(R.id.price)
    private var contentView: View = itemView.findViewById(R.id.content)
    private var billItemContainer: View = itemView.findViewById(R.id.bill_item_container)
    private var billIconView: ZIconFontTextView = itemView.findViewById(R.id.bill_icon)
    private var dropdownContainer: LinearLayout = itemView.findViewById(R.id.dropdownContainer)
    /**
     * Created once per holder, so its pooled dropdown views outlive each rebind.
     */
    private val dropdownHelper: CartBillItemDropdownHelper = CartBillItemDropdownHelper(billIconView, dropdownContainer, listener)

    /**
     * Type strings compared against CartBillItemData.billItemType; the private ones are used only
     * inside this class.
     */
    companion object {
        const val GRAND_TOTAL_TYPE: String = "grand_total"
        const val TOTAL_USER_TYPE: String = "total_user"
        private const val TOTAL_TYPE: String = "total"
        const val SUBTOTAL2_TYPE: String = "subtotal2"
        const val RESTAURANT_TOTAL_TYPE = "restaurant_total"
        private const val SAVINGS_TYPE: String = "savings"
        const val VOUCHER_DISCOUNT_TYPE: String = "voucher_discount"
        const val SUBTOTAL_TYPE: String = "subtotal"
        const val ITEM_TOTAL_TYPE: String = "item_total"
        private const val TIP_TYPE: String = "tip"
        const val CANCELLATION_PENALTY_TYPE: String = "cancellation_penalty"
        const val TAXES_AND_CHARGES_TYPE = "taxes_and_charges"
        const val SUBTOTAL_SUMMARY_TYPE: String = "subtotal_summary"
        const val CREDITS_TYPE: String = "zomato_credits"
    }

    init {
        billItemContainer.setOnClickListener {
            val data = this.billItemData ?: return@setOnClickListener
            // Only lines with dropdown snippets toggle; for other lines the tap does nothing.
            if (dropdownHelper.hasDropdownSnippets(data)) {
                // Flips the flag on the data object itself, so the state lives with the data and
                // not the holder. A null flag stays null and so takes the collapsed branch below.
                data.dropdownData?.isExpanded = data.dropdownData?.isExpanded?.not()
                if (data.dropdownData?.isExpanded == true) {
                    dropdownHelper.trackExpanded(data, true)
                } else {
                    dropdownHelper.trackCollapsed(data, true)
                }
                // Passes true for both flags, where bind passes false for both.
                dropdownHelper.updateDropdown(data, true, true)
            }
        }
    }


    fun bind(cartBillItemData: CartBillItemData) {

        // Mark every pooled dropdown view as unused before rebinding
        for((_, value1) in dropdownHelper.viewHoldersByClass) {
            for (entry in value1.entries) {
                entry.setValue(false)
            }
        }

        // Looked up on every bind instead of being cached in a field.
        val dashView: View = itemView.findViewById(R.id.dashView)
        dashView.visibility = if (cartBillItemData.showDash) View.VISIBLE else View.GONE

        billItemData = cartBillItemData

        titleView.text = cartBillItemData.title
        titleView.setTextColor(cartBillItemData.titleColor)

        // One text type drives both the title style and the icon's pixel size, so they stay
        // matched; a grand_total line, for example, gets 35 for both.
        var textType = resolveTextType(cartBillItemData.billItemType)
        titleView.setTextViewType(textType)
        billIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, billIconView.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(textType)).toFloat())

        // The spoken text formats the title and cost into R.string.brunch_price.
        titleView.contentDescription = ResourceUtils.getString(R.string.brunch_price, cartBillItemData.title, cartBillItemData.cost)

        val billItemType = cartBillItemData.billItemType
        // Both branches set the price the same way. They differ only in the original price, which
        // is hidden when originalCost is null or empty and otherwise shown struck through.
        if (TextUtils.isEmpty(cartBillItemData.originalCost)) {
            priceView.text = cartBillItemData.cost
            priceView.setTextColor(cartBillItemData.costColor)
            priceView.setTextViewType(resolveTextType(cartBillItemData.billItemType))
            originalPriceView.visibility = View.GONE
        } else {
            priceView.text = cartBillItemData.cost
            priceView.setTextColor(cartBillItemData.costColor)
            priceView.setTextViewType(resolveTextType(cartBillItemData.billItemType))
            originalPriceView.visibility = View.VISIBLE
            // The bitwise or adds strike-through and keeps the other paint flags.
            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPriceView.setTextColor(cartBillItemData.originalCostColor)
            originalPriceView.text = cartBillItemData.originalCost

            // Same mapping as resolveTextType: savings gives 44, grand_total 35, and any unlisted
            // type, generic_items included, gives 22.
            val type = when (billItemType) {
                SUBTOTAL_TYPE -> 23
                SUBTOTAL2_TYPE -> 23
                SAVINGS_TYPE -> 44
                TOTAL_TYPE -> 23
                GRAND_TOTAL_TYPE -> 35
                TOTAL_USER_TYPE -> 23
                "generic_items" -> 22
                ITEM_TOTAL_TYPE -> 23
                TIP_TYPE -> 23
                VOUCHER_DISCOUNT_TYPE -> 23
                else -> 22
            }
            originalPriceView.setTextViewType(type)
        }

        // Runs after the pool reset on every bind, with both flags false.
        dropdownHelper.updateDropdown(cartBillItemData, false, false)

        // Set for every line; bordered savings lines later override it with transparent.
        billItemContainer.setBackgroundColor(cartBillItemData.bgColor)

        // Clears the background and padding a previous bind may have left, since only bordered
        // savings lines set them.
        contentView.background = null
        contentView.setPadding(0, 0, 0, 0)
        // Only an explicit true trims the bottom padding to femto; null or false keeps micro.
        if (cartBillItemData.removeBottomPadding == true) {
            billItemContainer.setPaddingFromResources(
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_femto)
        } else {
            billItemContainer.setPaddingFromResources(
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_micro)
        }

        // Only item_total and savings change margins or decoration here; other types get no margin
        // change.
        when (billItemType) {
            ITEM_TOTAL_TYPE ->
                contentView.setMarginsFromResources(
                        top = R.dimen.sushi_spacing_micro)
            SAVINGS_TYPE ->
                if (cartBillItemData.borderColor == null) {
                    contentView.setMarginsFromResources(
                            top = R.dimen.sushi_spacing_mini,
                            bottom = R.dimen.sushi_spacing_mini)
                } else {
                    billItemContainer.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
                    contentView.setPaddingFromResources(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_macro,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_macro)
                    ViewUtils.setRoundedBackgroundWithBorder(contentView,
                            cartBillItemData.bgColor,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat(),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                            cartBillItemData.borderColor!!
                    )
                }
        }
    }

    /**
     * Maps a type to a ZTextView text type. Savings gives 44, grand_total 35, the subtotal, total,
     * item, tip and voucher types 23, and anything else, null included, 22.
     */
    private fun resolveTextType(billItemType: String?): Int {
        return when (billItemType) {
            SUBTOTAL_TYPE -> 23
            SUBTOTAL2_TYPE -> 23
            SAVINGS_TYPE -> 44
            TOTAL_TYPE -> 23
            GRAND_TOTAL_TYPE -> 35
            TOTAL_USER_TYPE -> 23
            "generic_items" -> 22
            ITEM_TOTAL_TYPE -> 23
            TIP_TYPE -> 23
            VOUCHER_DISCOUNT_TYPE -> 23
            else -> 22
        }
    }
}
