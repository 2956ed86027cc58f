/*
 * Sends a tap to the listener with its fixed ImageHeader; a null listener drops it.
 */
package app.ui.imageheader

import android.view.View

class ImageHeaderClickListener(
    private val listener: ImageHeaderViewHolder.OnItemClickListener?,
    private val item: ImageHeader
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onItemClick(item)
    }
}
