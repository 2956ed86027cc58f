/*
 * Holds one action sheet button row: its views are looked up by id once, when the holder is built,
 * beside the optional listener that ButtonClickListener calls with the tapped item's
 * ActionItemData.
 */
package app.actionsheet.button

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.R

class ButtonViewHolder(view: View, val clickListener: ActionItemClickListener? = null) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    /**
     * Each lookup yields null when the inflated layout has no view with that id.
     */
    val titleView: ZTextView? = rootView.findViewById(R.id.title)
    val subtitleView: ZTextView? = rootView.findViewById(R.id.subtitle)
    val actionButton: ZIconFontTextView? = rootView.findViewById(R.id.action_button)

    interface ActionItemClickListener {
        fun onItemClick(item: ActionItemData)
    }
}
