package app.restaurant.adapter

import android.view.View

/** The location row's buttons: type 0 copies the address, type 1 asks for directions. */
class CopyDirectionClickListener(private val type: Int, private val holder: CopyDirectionViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> holder.interactionListener.onCopyClicked()
            1 -> holder.interactionListener.onDirectionClicked()
        }
    }
}
