/*
 * Base item for a horizontal list of collection cards, where subclasses supply the card width and
 * height. The first and last position flags are set through the ItemPositionProvider overrides and
 * read back through the open getters. Impression tracking is offered while isTracked is false.
 */
package com.application.zomato.baseItemData

import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.zdatakit.restaurantModals.ZCollection
import library.base.ui.android.recycler.adapter.data.ItemPositionProvider
import app.ui.kit.atom.utils.rv.tracking.ImpressionTrackable

abstract class BaseCollectionItemData(
    var data: ZCollection?,
    var position: Int
) : HorizontalRvListItemData(4), ImpressionTrackable, ItemPositionProvider {

    var firstDataItem: Boolean = false
    var lastDataItem: Boolean = false

    open fun isFirstDataItem(): Boolean {
        return firstDataItem
    }

    open fun isLastDataItem(): Boolean {
        return lastDataItem
    }

    override fun setFirstItemData(flag: Boolean) {
        this.firstDataItem = flag
    }

    override fun setLastItemData(flag: Boolean) {
        lastDataItem = flag
    }

    abstract fun getCardWidth(): Int

    abstract fun getCardHeight(): Int

    var isTracked = false

    /**
     * This stays true until isTracked is set, and trackImpression in this class is empty, so it
     * leaves the flag unchanged.
     */
    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    override fun trackImpression(phaseId: Int) {
    }

}
