/*
 * Registers TimerSnippetDataType1 as a list item type and builds each row holder around a fresh
 * TimerSnippetView, which is passed to BaseViewHolder in both arguments.
 */
package timer.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.timer.type1.TimerSnippetDataType1

class TimerSnippetRenderer(
    layoutResId: Int = 1
) :
    BaseItemViewType<TimerSnippetDataType1>(
        TimerSnippetDataType1::class.java,
        layoutResId
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val context = parent.context
        // The view inflates its own layout.
        val timerSnippetView = TimerSnippetView(context)
        return BaseViewHolder(timerSnippetView, timerSnippetView)
    }
}
