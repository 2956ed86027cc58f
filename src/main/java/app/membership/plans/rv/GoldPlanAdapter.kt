/*
 * Renders the gold plan page's rows as plain two-line text views and routes taps to the page.
 * setData and clearData replace dataList and redraw the whole list. getItemViewType uses each
 * row's own getType, but every type gets the same vertical pair of TextViews. Binding fills that
 * pair from textsOf, marks selected plan and FAQ rows, and sends a tap to onRowClicked, which
 * picks the interaction method by the row's class.
 */
package app.membership.plans.rv

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.items.SearchItem
import app.membership.plans.rv.viewholders.OfferItemViewHolder
import app.uikit.rv.data.RvItemInteraction
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The plan page's list: one row per [SearchItem] of [dataList], showing the row's texts (heading
 * and subheading, plan title and price, button title). Taps on plan cards, FAQ rows, offers and
 * buttons go to [interaction] (the page's presenter).
 */
class GoldPlanAdapter(private val interaction: RvItemInteraction) : UniversalAdapter() {

    /**
     * Public so GoldPlanItemDecoration can find a row's spacing by adapter position. Change it
     * only through setData or clearData so the list is notified.
     */
    val dataList: ArrayList<SearchItem> = ArrayList()

    fun setData(rows: List<SearchItem>) {
        dataList.clear()
        dataList.addAll(rows)
        notifyDataSetChanged()
    }

    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The type only separates the view pools, since every type gets the same layout.
     */
    override fun getItemViewType(position: Int): Int = dataList[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.addView(TextView(parent.context))
        row.addView(TextView(parent.context))
        // Child 0 holds the first line and child 1 the second; onBindViewHolder relies on this
        // order.
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        val row = holder.itemView as LinearLayout
        // Example: an unselected FAQ row gives its question and null, so the second line is
        // hidden; once the row is selected, its answer shows. A row kind that textsOf doesn't list
        // gets two nulls, which gives an empty first line and a hidden second line.
        val texts = textsOf(item)
        (row.getChildAt(0) as TextView).text = texts.first
        (row.getChildAt(1) as TextView).text = texts.second
        (row.getChildAt(1) as TextView).visibility = if (texts.second.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Only plan cards and FAQ rows carry a selection; every other row is bound as unselected,
        // which clears any state left on a reused view.
        row.isSelected = (item as? HorizontalPlanData)?.isSelected ?: (item as? ItemFaqSectionData)?.isSelected ?: false
        // Each bind replaces the listener with one that captures this row's item, so a reused view
        // never reports its old row.
        row.setOnClickListener { onRowClicked(item) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are ignored, so any partial update rebinds the whole row.
        onBindViewHolder(holder, position)
    }

    private fun onRowClicked(item: SearchItem) {
        // Offer and wide-button taps reach the page only when interaction also implements that
        // interface; otherwise the tap is dropped, as it is for row kinds with no branch here.
        when (item) {
            is HorizontalPlanData -> interaction.onHorizontalPlanSelected(item)
            is ItemFaqSectionData -> interaction.onFaqItemClicked(item)
            is OfferPlanItemData -> (interaction as? OfferItemViewHolder.Interaction)?.onOfferItemClicked(item)
            is WideButton.Data -> (interaction as? WideButton.Interaction)?.onWideButtonClicked(item.identifier, item.deeplink)
            is GoldLightningData -> interaction.onLightningSnippetClicked(item.clickAction)
        }
    }

    /** The row's two lines of text. */
    private fun textsOf(item: SearchItem): Pair<String?, String?> = when (item) {
        is HeaderData -> item.heading to item.subheading
        is PlanHeadingData -> item.heading to item.subheading
        is HorizontalPlanData -> item.plan.title to item.plan.formattedShowAmount
        is VerticalPlansData -> item.plans.getOrNull(item.selectedIndex)?.title to item.plans.getOrNull(item.selectedIndex)?.formattedShowAmount
        is WideButton.Data -> item.title to item.subtitle
        is OfferPlanItemData -> item.heading to item.subheading
        is TutorialItemData -> item.heading to item.subheading
        is StoryItemData -> item.heading to null
        is MembershipCardData -> item.heading to item.subheading
        is SearchPlanRowData -> item.first.heading to item.first.subheading
        is ItemFaqSectionData -> item.data.question to (if (item.isSelected) item.data.answer else null)
        is GoldLightningData -> item.title?.text?.toString() to item.subtitle?.text?.toString()
        else -> null to null
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view)
}
