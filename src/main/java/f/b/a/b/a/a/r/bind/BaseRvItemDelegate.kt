package f.b.a.b.a.a.r.bind

import androidx.recyclerview.widget.RecyclerView
import app.ui.lifecycle.LifecycleAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Renderer of snippets whose rows follow their window: binding is that of [BaseItemViewType],
 * and a holder that is [LifecycleAware] (a [lib.ui.base.rv.bind.WindowAwareViewHolder]) is
 * started when its row comes on screen, stopped when it leaves, and told when it is recycled,
 * so a card's running animations (view switchers, carousels) run only while it is shown.
 */
abstract class BaseRvItemDelegate<T : UniversalRvData>(type: Class<T>) : BaseItemViewType<T>(type) {

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? LifecycleAware)?.onStart()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? LifecycleAware)?.onStop()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? LifecycleAware)?.onRecycle()
    }
}
