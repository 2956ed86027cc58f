/*
 * Returns the adapter position of the view the snap helper snaps to in the renderer's recycler
 * view, or NO_POSITION when there is no list, layout manager or snap view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class NotifySnapPositionChange(private val vr: HorizontalListSnapVR) : (SnapHelper) -> Int {
    override fun invoke(snapHelper: SnapHelper): Int {
        val layoutManager = vr.recyclerView?.layoutManager ?: return RecyclerView.NO_POSITION
        return snapHelper.findSnapView(layoutManager)?.let {
            layoutManager.getPosition(it)
        } ?: RecyclerView.NO_POSITION
    }
}
