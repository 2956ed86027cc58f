/*
 * Reports a tap to the listener with the fixed item; a null listener ignores taps.
 */
package app.ui.imagedesc

import android.view.View

class ImageWithDescriptionClickListener(
    private val listener: ImageWithDescriptionViewHolder.OnItemClickListener?,
    private val item: ImageWithDescription
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onItemClick(item)
    }
}
