/*
 * Holder for a single tag row; it keeps the tag view and an optional listener that
 * TagClickListener calls with the tag's action data.
 */
package app.rv.snippets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.R

class TagViewHolder(
    itemView: View,
    val listener: TagActionListener?
) : RecyclerView.ViewHolder(itemView) {

    val tag : ZTag = itemView.findViewById(R.id.singleTagSnippetTag)

    interface TagActionListener {
        fun onActionClicked(actionData: ActionItemData?)
    }

}
