/*
 * Forwards a click on the view to the holder's done-click interaction.
 */
package app.menu.filter

import android.view.View

internal class HolderClickListener(val holder: PaySuccessViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.interaction.onDoneClicked()
    }
}
