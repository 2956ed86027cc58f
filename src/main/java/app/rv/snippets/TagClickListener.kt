/*
 * Forwards a click on a tag, with its action data, to the holder's listener when one is set.
 */
package app.rv.snippets

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TagClickListener(private val data: ActionItemData?, private val holder: TagViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onActionClicked(data)
    }
}
