/*
 * Click listener for the background layout's action button; a tap sends the button's click action,
 * possibly null, to the holder's action listener.
 */
package app.rv.snippets

import android.view.View
import app.snippet.models.BGLayoutType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

class OverlayButtonClickListener(
    private val holder: HorizontalListOverlayViewHolder,
    private val data: BGLayoutType3Data
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.actionListener?.onBGActionButtonClicked(data.actionButton?.clickAction)
    }
}
