/*
 * Renders a cart's loading row as a shimmer view built in code. Creation fixes its width, minimum
 * height and placeholder colour. Binding starts the shimmer and recycling stops it.
 */
package app.ui.rv.skeleton

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.shimmer.ShimmerCardData
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.ui.lib.molecules.ShimmerView

/**
 * Renders a cart's loading row (ShimmerCardData) as a pulsing placeholder card; the pulse stops
 * when the row is recycled.
 */
class CartShimmerSkeleton : RvRenderer<ShimmerCardData, CartShimmerSkeleton.ViewHolder>(ShimmerCardData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = ShimmerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The minimum height is 72 dp turned into pixels with the screen density. For example,
            // density 2.0 gives 144 px, and WRAP_CONTENT still lets content make it taller.
            minimumHeight = (HEIGHT_DP * parent.resources.displayMetrics.density).toInt()
            setBackgroundColor(PLACEHOLDER_COLOR)
        }
        return ViewHolder(view)
    }

    /**
     * Binding reads no field of the item; each bind only restarts the shimmer.
     */
    override fun bindView(item: ShimmerCardData, holder: ViewHolder?) {
        (holder?.itemView as? ShimmerView)?.startShimmer()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        (holder.itemView as? ShimmerView)?.stopShimmer()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val HEIGHT_DP = 72
        const val PLACEHOLDER_COLOR = 0xFFEEEEEE.toInt()
    }
}
