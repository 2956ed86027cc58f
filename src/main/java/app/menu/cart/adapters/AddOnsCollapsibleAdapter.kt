/*
 * Renders the button row that opens and closes a collapsible add-ons list. createViewHolder
 * inflates the button layout into an AddOnsCollapsibleViewHolder wired to the injected listener.
 * On each full bind, bindView rebuilds the button label, the suffix icon and the click handler
 * from the item's isExpanded flag. When the list is expanded the label is a fixed string resource;
 * when it is collapsed the label is the item's collapse label with its count placeholder filled
 * in.
 */
package app.menu.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.filter.AddOnsCollapsibleClickListener
import app.menu.filter.AddOnsCollapsibleViewHolder
import app.resources3.ResourceUtils
import app.commons.text.replacePlaceholders
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * interaction is read each time createViewHolder runs, so reassigning it only affects holders
 * created afterwards.
 */
class AddOnsCollapsibleAdapter(var interaction: AddOnsCollapsibleViewHolder.AddOnsCollapsibleListener) :
    RvRenderer<AddOnsCollapsibleData, RecyclerView.ViewHolder>(AddOnsCollapsibleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        val view = inflater.inflate(R.layout.item_add_ons_collapsible_button, parent, false)
        return AddOnsCollapsibleViewHolder(view, interaction)
    }

    override fun bindView(item: AddOnsCollapsibleData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        // This is a nullable cast: a null holder skips all binding, while a non-null holder of
        // another type throws ClassCastException.
        val viewHolder = holder as AddOnsCollapsibleViewHolder?

        if (viewHolder != null) {
            val buttonText =
                if (item.isExpanded) {
                    ResourceUtils.getString(R.string.see_less)
                } else {
                    val placeholders =
                        mapOf("count" to item.remainingItemsCount.toString())
                    // Missing collapse data or a missing label falls back to an empty template
                    // rather than a null string.
                    val baseText = item.collapseData?.collapseLabel?.text ?: ""
                    replacePlaceholders(baseText, placeholders)
                }

            // The suffix icon code is chosen by the same isExpanded flag as the label, so the text
            // and the icon always switch together.
            val iconCode = if (item.isExpanded) "e824" else "e821"

            viewHolder.textView?.setZTextData(
                ZTextData.create(
                    25,
                    TextData(
                        buttonText,
                        ColorData("red", "500"),
                        TextSizeData("regular", "300"),
                        suffixIcon = IconData(iconCode)
                    )
                )
            )

            // A new click listener is built on every bind so it captures the current item; a
            // recycled view would otherwise act on the item it showed before.
            viewHolder.itemView.setOnClickListener(
                AddOnsCollapsibleClickListener(
                    viewHolder!!,
                    item
                )
            )
        }
    }

    override fun rebindView(
        item: AddOnsCollapsibleData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val viewHolder = holder as AddOnsCollapsibleViewHolder?
    }

}
