/*
 * Adapts a snap-list holder to the adapter's interaction interface by forwarding each request to
 * its SnapCallback. Every call reads holder.snapRvData when it runs, so the callbacks see the
 * holder's current data rather than data from construction.
 */
package app.rv.snippets

import android.content.Context
import app.ui.viewholder.GroupViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListSnapViewHolder

public class SnapAdapterCallbacks(
    val callbacks: HorizontalListSnapViewHolder.SnapCallback,
    val holder: HorizontalListSnapViewHolder
) : UniversalAdapter.AdapterInteraction {
    override fun getSpacing(): Int = callbacks.getSpacing(holder.snapRvData)

    override fun isScrollEnabled(): Boolean = callbacks.isScrollEnabled(holder.snapRvData)

    override fun createRendererHelper(context: Context): GroupViewHolder? =
        callbacks.createRendererHelper(context, holder.snapRvData)

    /**
     * The changed item passed in is ignored; only the holder's data is reported.
     */
    override fun onItemChanged(item: Any?) {
        callbacks.onItemChanged(holder.snapRvData)
    }
}
