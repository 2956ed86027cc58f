/*
 * Clickable-span form of the overlay action; tapping the span hands the action button's click
 * action, possibly null, to the holder's action listener.
 */
package app.rv.snippets

import android.text.style.ClickableSpan
import android.view.View
import app.snippet.models.BGLayoutType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

class OverlayButtonSpan(private val holder: HorizontalListOverlayViewHolder, private val data: BGLayoutType1Data) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        holder.actionListener?.onBGActionButtonClicked(data.actionButton?.clickAction)
    }
}
