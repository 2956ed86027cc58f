/*
 * Forwards every click to the listener's onItemClick, ignoring both the clicked view and the
 * holder.
 */
package app.menucart.callbacks

import android.view.View

class ItemClickDelegate(
    holder: ItemViewHolder2,
    private val callback: ItemViewHolder2.ItemClickListener
) : View.OnClickListener {
    override fun onClick(p0: View) {
        callback.onItemClick()
    }
}
