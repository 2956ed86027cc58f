/*
 * Passes clicks on a held view to the holder's optional callback. The clicked view is ignored, and
 * a null callback makes a click do nothing.
 */
package app.menucart.callbacks

import android.view.View

class ItemClickListener(val holder: ItemViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.callback?.onItemClicked()
    }
}
