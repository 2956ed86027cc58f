/*
 * Draws a quantity option as a horizontal row built in code: the title takes the leftover width,
 * followed by minus, count and plus. The renderer never changes a count itself. Taps only reach
 * the listener, and the shown count changes only when the row is bound again with new data.
 */
package app.menucart.rv.renderers

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.api.OrderUtils
import app.menu.models.BaseModelItem
import app.menucart.callbacks.MenuItemStepperListener
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A customisation option taken in a quantity: its name and price, and a minus / count / plus
 * stepper. Minus and plus go to [listener]; the first plus also reports the option as added.
 */
open class MenuItemStepperRenderer(
    private val listener: MenuItemStepperListener?
) : RvRenderer<StepperCustomisationData, MenuItemStepperRenderer.ViewHolder>(StepperCustomisationData::class.java) {

    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = TextView(root.context)
        val minus = Button(root.context)
        val count = TextView(root.context)
        val plus = Button(root.context)

        init {
            root.orientation = LinearLayout.HORIZONTAL
            root.gravity = Gravity.CENTER_VERTICAL
            root.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            minus.text = "-"
            plus.text = "+"
            root.addView(minus)
            root.addView(count)
            root.addView(plus)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: StepperCustomisationData, holder: ViewHolder?) {
        holder ?: return
        val menuItem = item.zMenuItem
        // A zero price adds nothing, so price 0.0 shows just the name. A price of 30.0 shows the
        // name, two spaces and the price as OrderUtils formats it with the item's currency and
        // suffix flag.
        val price = if (menuItem.price == 0.0) "" else "  " +
            OrderUtils.formatPriceWithText(item.currency, menuItem.price, item.isCurrencySuffix)
        holder.title.text = menuItem.name + price
        // A quantity on an option that is not selected is ignored: unselected with quantity 2
        // shows 0 and disables minus.
        val quantity = if (menuItem.getIsSelected()) menuItem.quantity else 0
        holder.count.text = quantity.toString()
        holder.minus.isEnabled = quantity > 0
        // One model is made per bind and shared by both buttons; it carries the group, so the
        // listener knows which group the option belongs to.
        val model = BaseModelItem(menuItem, item.zMenuGroup)
        holder.minus.setOnClickListener { listener?.onItemRemoved(model) }
        holder.plus.setOnClickListener {
            // quantity is the value captured at bind, so onItemUpdated always comes first. Until
            // the next bind, every plus on a row bound at zero also sends onItemSelected.
            listener?.onItemUpdated(model)
            // The first one taken also reports the option as newly added.
            if (quantity == 0) listener?.onItemSelected(model)
        }
    }
}
