/*
 * Forwards a bottom-button tap and its section header data to the holder's listener, doing nothing
 * if none is set.
 */
package app.rv.snippets

import android.view.View
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class BottomButtonClickListener(private val holder: SectionHeaderViewHolder, val data: SectionHeaderVR.Data?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener?.onBottomButtonClicked(data)
    }
}
