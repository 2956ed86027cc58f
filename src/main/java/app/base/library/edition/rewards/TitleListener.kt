/*
 * Bridges taps on title rows in the rewards list to ActionListener.runFrom, using the hosting
 * fragment's activity.
 */
package app.base.library.edition.rewards

import android.view.View
import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import shared.app.ui.lib.universal.rv.renderers.ztextview.ZTextViewItemViewHolder

/** A tap on a rewards title runs the action the title carries among its extras, if any. */
class TitleListener(private val fragment: EditionRewardFragment) : ZTextViewItemViewHolder.Interaction {
    override fun onZTextViewItemClicked(view: View, data: ZTextViewItemRendererData?) {
        // Taps that arrive while the fragment is not added are ignored.
        if (!fragment.isAdded) return
        val item = data?.textViewItemData ?: return
        // The extras are checked in order from extra1 to extra6, and the first ActionItemData
        // wins. If none is an action, nothing runs.
        val action = listOf(item.extra1, item.extra2, item.extra3, item.extra4, item.extra5, item.extra6)
            .firstOrNull { it is ActionItemData } as? ActionItemData ?: return
        ActionListener.runFrom(fragment.activity, action)
    }
}
