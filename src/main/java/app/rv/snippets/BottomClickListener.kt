/*
 * Passes each click on the view to the holder's interaction callback.
 */
package app.rv.snippets

import android.view.View

class BottomClickListener(private val holder: InteractionViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.interaction.onClicked()
    }
}
