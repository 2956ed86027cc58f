/*
 * Renders a single-choice group as a title above a RadioGroup with one RadioButton per option.
 * Each button's id is its option's index plus one. When the group reports a new checked id, the
 * renderer maps it back to an option. It tells the listener to deselect the option currently
 * marked selected, then to select the picked one. The group's change listener is detached during
 * the rebuild and attached again afterwards.
 */
package app.menucart.rv.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.api.OrderUtils
import app.menu.models.BaseModelItem
import app.ui.selection.ChooseOneListener
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.zomato.ui.atomiclib.utils.getColorFromData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A customisation group where exactly one option is picked: the group's name, then one radio
 * button per option with its price. Picking an option tells [listener] which option was
 * deselected and which selected.
 */
class ChooseOneRenderer(
    private val listener: ChooseOneListener<BaseModelItem>?,
    private val colorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig? = null
) : RvRenderer<ChooseOneCustomisationData, ChooseOneRenderer.ViewHolder>(ChooseOneCustomisationData::class.java) {

    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = TextView(root.context)
        val options = RadioGroup(root.context)

        init {
            root.orientation = LinearLayout.VERTICAL
            root.addView(title)
            root.addView(options)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: ChooseOneCustomisationData, holder: ViewHolder?) {
        holder ?: return
        val group = item.zMenuGroup
        holder.title.text = group.name
        // Detaching first keeps the button removals and the initial checks below from being
        // reported as picks.
        holder.options.setOnCheckedChangeListener(null)
        holder.options.removeAllViews()
        val context = holder.root.context
        val items = group.items ?: arrayListOf()
        items.forEachIndexed { index, menuItem ->
            val button = RadioButton(context)
            // For example, the option at index 2 gets id 3, and the group listener subtracts 1 to
            // find it again.
            button.id = index + 1
            val price = if (menuItem.price == 0.0) "" else "  " + OrderUtils.formatPriceWithText(
                item.currency, menuItem.price, item.isCurrencySuffix
            )
            button.text = menuItem.name + price
            button.isChecked = menuItem.getIsSelected()
            val textColor = if (menuItem.getIsSelected()) colorConfig?.activeTextColor else colorConfig?.inactiveTextColor
            context.getColorFromData(textColor)?.let { button.setTextColor(it) }
            holder.options.addView(button)
        }
        // Attached only after every button is added, so only user picks reach it.
        holder.options.setOnCheckedChangeListener { _, checkedId ->
            val picked = items.getOrNull(checkedId - 1) ?: return@setOnCheckedChangeListener
            // An option the data already marks as selected produces no callbacks.
            if (picked.getIsSelected()) return@setOnCheckedChangeListener
            // The option it replaces is deselected first, so the group never holds two.
            items.firstOrNull { it.getIsSelected() }?.let { listener?.onDeselected(BaseModelItem(it, group)) }
            listener?.onSelected(BaseModelItem(picked, group))
        }
    }
}
