/*
 * Holds data for a spacer row in a list: a pixel size, background colour choices, a type and
 * optional padding, stored when set.
 */
package com.application.zomato.infinity.misc.viewmodels

import app.resources3.ResourceUtils
import app.alert.ui.MapModel
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SpaceVM : MapModel<Any?>() {

    private var itemData : ItemData? = null;

    override fun setItem(i: Any?) {
        (i as ItemData?)?.let {
            itemData = it
            notifyChange()
        }
    }

    companion object {
        /**
         * Each default is evaluated when an instance is built, so space is looked up through
         * ResourceUtils at that moment and type falls back to -1.
         */
        class ItemData(
            val space: Int = ResourceUtils.getDimensionPixelSize(R.dimen.size_44),
            var backgroundColor: Int = R.color.sushi_white,
            val backgroundColorResourceValue: Int? = null,
            val type: Int = -1,
            val horizontalPadding: Int? = null
        ): UniversalRvData
    }
}
