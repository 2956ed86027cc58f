/*
 * Keeps its own copy of the items. On each bind it clears the label's listener, shows the item's
 * state, and installs a listener that writes each toggle back into the item before forwarding it
 * to the listener. With no listener, every toggle is allowed.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.buttonsNew.ZCheckLabel

/**
 * Shows one check label per item (items that carry label data show their title and subtitle);
 * the [listener] hears each label's toggles.
 */
class CheckLabelAdapter<T : ZCheckLabel.CheckableItem>(
    private val listener: ZCheckLabel.CheckChangeListener? = null
) : RecyclerView.Adapter<CheckLabelAdapter.LabelHolder>() {

    private val items = ArrayList<T>()

    /**
     * Copies the list, so later changes to the caller's list do not reach the adapter until
     * setItems runs again; null empties it.
     */
    fun setItems(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder {
        val label = ZCheckLabel(parent.context)
        label.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return LabelHolder(label)
    }

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        val item = items[position]
        val label = holder.label
        // Cleared before data is set, so a callback fired while binding cannot write into the item
        // this holder showed before.
        label.setOnCheckChangeListener(null)
        if (item is ZCheckLabel.LabelData) label.setData(item) else label.setChecked(item.isChecked())
        label.setOnCheckChangeListener(object : ZCheckLabel.CheckChangeListener {
            override fun canToggle(label: ZCheckLabel): Boolean = listener?.canToggle(label) ?: true

            override fun onChecked(label: ZCheckLabel) {
                item.setChecked(true)
                listener?.onChecked(label)
            }

            override fun onUnchecked(label: ZCheckLabel) {
                item.setChecked(false)
                listener?.onUnchecked(label)
            }
        })
    }

    class LabelHolder(val label: ZCheckLabel) : RecyclerView.ViewHolder(label)
}
