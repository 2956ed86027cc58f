/*
 * Builds view holders for type-2 timer items. Every TimerSnippetView it creates gets the same
 * click and finish interaction and the same optional lifecycle observer.
 */
package app.snippets.timer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2

class TimerSnippetDelegate(
    private val interaction: TimerSnippetInteraction,
    private val lifecycleObserver: ZLifecycleObserver? = null
) : BaseItemViewType<TimerSnippetDataType2>(TimerSnippetDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // No layout params are set on this view here.
        val v = TimerSnippetView(parent.context, timerInteraction = interaction, lifecycleObserver = lifecycleObserver)
        return BaseViewHolder(v, v)
    }
}
