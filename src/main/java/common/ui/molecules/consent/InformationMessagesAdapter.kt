/*
 * setItems copies the given items into the adapter's own list and redraws every row. Each row is a
 * plain TextView built in code that shows its item's message text.
 */
package common.ui.molecules.consent

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import common.ui.molecules.consent.data.InformationMessageItem

/**
 * List of a consent sheet's information messages, one text row each.
 */
class InformationMessagesAdapter : RecyclerView.Adapter<InformationMessagesAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val items = ArrayList<InformationMessageItem>()

    /** Replaces the rows. */
    fun setItems(newItems: List<InformationMessageItem>) {
        /**
         * Copying into the adapter's list means later changes to the caller's list show only after
         * setItems is called again.
         */
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val tv = TextView(parent.context)
        // The padding is 8 dp on each side, turned into pixels by the screen density; at density
        // 2.0 that is 16 px.
        val pad = (8 * parent.resources.displayMetrics.density).toInt()
        tv.setPadding(pad, pad, pad, pad)
        tv.layoutParams = RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return Holder(tv)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].message.message
    }

    override fun getItemCount(): Int = items.size
}
