package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

/**
 * Lets the map show through the timeline list (true) or draws the list again.
 */
class TransparentRvHandler(private val fragment: CrystalFragmentV2) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.timeline_recycler_view)?.alpha = if (value) 0f else 1f
    }
}
