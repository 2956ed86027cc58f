/*
 * Holds the row data for a key/value list item and calls notifyChange each time new, non-null row
 * data is set.
 */
package com.application.zomato.infinity.misc.viewmodels

import app.alert.ui.MapModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class KeyValueVM : MapModel<Any?>() {

    private var itemData: ItemData? = null

    /**
     * A null argument is ignored and leaves the stored data unchanged, while a non-null argument
     * that is not an ItemData makes the cast throw.
     */
    override fun setItem(i: Any?) {
        (i as ItemData?)?.let {
            itemData = it
            notifyChange()
        }
    }

    companion object {
        class ItemData(
            val keyTextData: ZTextData,
            var valueTextData: ZTextData,
            val layoutMargins: LayoutConfigData? = null,
            val constraintPercentage: Float? = null,
            val bgColor: ColorData = ColorData("white", "700")
        ): UniversalRvData
    }


}
