/*
 * Renders a multi-select group as a vertical column: the title, then one CheckBox per option,
 * rebuilt on every bind. Each box's change listener wraps its option and group in a BaseModelItem
 * and asks the listener's canCheck before reporting onChecked. A refused check is undone in place,
 * and a local flag keeps that undo from being reported as onUnchecked. Selection state is read
 * from the options on each bind and is never stored in the renderer.
 */
package app.menucart.rv.renderers

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.api.OrderUtils
import app.menu.models.BaseModelItem
import app.ui.selection.CheckableGroup
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.zomato.ui.atomiclib.utils.getColorFromData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A customisation group where several options may be picked: the group's name, then a check box
 * per option with its price. A box is checked only when [listener] allows it (the group's maximum).
 */
class ChooseManyRenderer(
    private val listener: CheckableGroup.Listener<BaseModelItem>?,
    private val colorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig? = null
) : RvRenderer<ChooseManyCustomisationData, ChooseManyRenderer.ViewHolder>(ChooseManyCustomisationData::class.java) {

    /**
     * The holder builds its views in code, with the title above the column of option boxes.
     */
    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = TextView(root.context)
        val options = LinearLayout(root.context)

        init {
            root.orientation = LinearLayout.VERTICAL
            options.orientation = LinearLayout.VERTICAL
            root.addView(title)
            root.addView(options)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: ChooseManyCustomisationData, holder: ViewHolder?) {
        holder ?: return
        val group = item.zMenuGroup
        holder.title.text = group.name
        // Boxes from an earlier bind are cleared, so a recycled holder never shows the options of
        // a previous group.
        holder.options.removeAllViews()
        val context = holder.root.context
        // A group whose item list is null shows only its title.
        val items = group.items ?: arrayListOf()
        items.forEach { menuItem ->
            val box = CheckBox(context)
            // An option priced 0.0 shows just its name. Any other price is appended after two
            // spaces, in the form formatPriceWithText returns.
            val price = if (menuItem.price == 0.0) "" else "  " + OrderUtils.formatPriceWithText(
                item.currency, menuItem.price, item.isCurrencySuffix
            )
            box.text = menuItem.name + price
            // The checked state is set before the change listener is attached, so it triggers no
            // callback.
            box.isChecked = menuItem.getIsSelected()
            // The colour follows the selection at bind time and changes only on the next bind. If
            // no colour resolves, the box keeps its default.
            val textColor = if (menuItem.getIsSelected()) colorConfig?.activeTextColor else colorConfig?.inactiveTextColor
            context.getColorFromData(textColor)?.let { box.setTextColor(it) }
            // This flag belongs to this box only.
            var reverting = false
            box.setOnCheckedChangeListener { button, isChecked ->
                val model = BaseModelItem(menuItem, group)
                if (isChecked) {
                    // Only an explicit false refuses the check. With a null listener the box
                    // checks and nobody is told.
                    if (listener?.canCheck(model) == false) {
                        // Over the group's limit: the box goes back to unchecked.
                        reverting = true
                        // This setter calls the listener again with isChecked false. The flag
                        // makes that call skip onUnchecked.
                        button.isChecked = false
                        reverting = false
                    } else {
                        listener?.onChecked(model)
                    }
                } else if (!reverting) {
                    listener?.onUnchecked(model)
                }
            }
            holder.options.addView(box)
        }
    }
}
