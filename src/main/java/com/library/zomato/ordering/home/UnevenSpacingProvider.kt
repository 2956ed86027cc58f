/*
 * Supplies horizontal spacing for list items the predicate accepts. startSpacing goes on the left
 * of a row's first item and the right of its last; endSpacing goes on the right of every other
 * item. The top and bottom sides return Int.MIN_VALUE.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import app.resources3.ResourceUtils
import app.ui.rv.SpacingDecoration

class UnevenSpacingProvider(
    private val startSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
    private val endSpacing: Int = 0,
    private val shouldApplyUnevenSpacing: (Int) -> Boolean
) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {

        val gridLayoutManager = parent.layoutManager as? GridLayoutManager
        val gridLayoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
        val range = gridLayoutParams?.spanIndex
        val spanSize = gridLayoutParams?.spanSize
        val maxSpanCount = gridLayoutManager?.spanCount
        // Without grid layout params, first and last fall back to the adapter position, so only
        // the two ends of the whole list count.
        val isFirstItem = range?.let { it == 0 } ?:(position == 0)
        // Example: spanCount 2, spanSize 1, spanIndex 1 gives 1 == 2 - 1, so the item is last. A
        // full-width item (spanSize 2, index 0) is both first and last.
        val isLastItem = if(range!= null && maxSpanCount != null && spanSize != null){
            range == maxSpanCount-spanSize
        }else{
           position == (parent.adapter?.itemCount ?: 0) - 1
        }


        // When endSpacing is 0, a middle item gets null rather than a zero configuration.
        if((shouldApplyUnevenSpacing(position)) && (endSpacing != 0 || isFirstItem || isLastItem)){
            return object : SpacingConfiguration {
                override fun getLeftSpacing(): Int {
                    return startSpacing.takeIf { isFirstItem } ?:0
                }

                override fun getTopSpacing(): Int {
                    return Int.MIN_VALUE
                }

                override fun getRightSpacing(): Int {
                    return startSpacing.takeIf { isLastItem } ?: endSpacing
                }

                override fun getBottomSpacing(): Int {
                    return Int.MIN_VALUE
                }
            }
        }

        return null
    }
}
