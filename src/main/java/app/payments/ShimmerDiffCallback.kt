/*
 * Compares list items for diffing and adds one rule to BaseDiffCallback's contents check. Two
 * ShimmerData items whose startShimmer flags differ count as changed, with a null flag read as
 * false. Every other pair falls through to the base comparison.
 */
package app.payments

import app.ui.data.ShimmerData
import app.ui.rv.diff.BaseDiffCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ShimmerDiffCallback : BaseDiffCallback<UniversalRvData>() {
    override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val isOldItemShimmer = oldItem is ShimmerData
        val oldItemShimmer = (oldItem as? ShimmerData)?.startShimmer ?: false
        val isNewItemShimmer = newItem is ShimmerData
        val newItemShimmer = (newItem as? ShimmerData)?.startShimmer ?: false
        // A change of the shimmer state means the contents differ
        if (isOldItemShimmer && isNewItemShimmer && (oldItemShimmer != newItemShimmer))
            return false
        return super.areContentsTheSame(oldItem, newItem)
    }
}
