package app.ui.kit.snippets.base.organisms.layouts.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.shimmer.ShimmerCardData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders placeholder cards (ShimmerCardData) while a list loads: the row shows the shimmer layout
 * its overlay data names (shimmerLayoutID); no layout leaves the row empty. Placeholders take no
 * taps, so the renderer takes no listener.
 */
class CardGridVR : RvRenderer<ShimmerCardData, CardGridVR.ViewHolder>(ShimmerCardData::class.java) {

    class ViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container) {
        var shownLayout: Int = 0
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(container)
    }

    override fun bindView(item: ShimmerCardData, holder: ViewHolder?) {
        holder ?: return
        val layout = item.overlayData.shimmerLayoutID
        if (holder.shownLayout == layout) return
        holder.container.removeAllViews()
        holder.shownLayout = layout
        if (layout != 0) {
            LayoutInflater.from(holder.container.context).inflate(layout, holder.container, true)
        }
    }
}
