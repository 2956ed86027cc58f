/*
 * Forwards a click to the holder's listener with its bound section data, and does nothing while no
 * data is bound.
 */
package app.feedback.viewholders

import android.view.View

class POSectionClickListener(
    private val holder: POSectionViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val data = holder.data ?: return
        holder.listener?.onSectionClicked(data)
    }
}
