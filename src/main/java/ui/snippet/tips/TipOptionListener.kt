/*
 * Forwards pill events from a tip option to the tips view holder's listener: a state change
 * toggles the keyboard, a click sends the pill data with the snippet's identification id, and a
 * deselection is sent as an apply click with the pill data; with no listener, each event is
 * dropped.
 */
package ui.snippet.tips

import android.view.View
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1

class TipOptionListener(
        val viewHolder: TipsSnippetType1VH,
        val snippetData: ZTipsSnippetDataType1
): TipOptionViewHolder.TipOptionListener {
    override fun onPillViewStateChanged(view: View, isSelected: Boolean) {
        viewHolder.listener?.onTipsSnippetType1ToggleKeyboard(isSelected)
    }

    override fun onPillClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        viewHolder.listener?.onTipsSnippetType1Click(data, snippetData.identificationData?.id)
    }

    override fun onPillDeselected(data: ZTipPillViewData?) {
        viewHolder.listener?.onTipsSnippetType1ApplyClicked(data)
    }
}
