/*
 * Stores a VATNumberData item passed to setItem and calls notifyChange after storing it.
 */
package com.application.zomato.gold.newgold.cart.models

import app.gold.data.VatNumberModel
import app.alert.ui.BaseItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class GoldVATNumberVM : BaseItemViewHolder() {
    @JvmField
    var vatNumberData: VATNumberData? = null
    /**
     * A null item is ignored without notifying; a non-null item of any other type makes the cast
     * throw ClassCastException.
     */
    override fun setItem(item: Any?) {
        (item as VATNumberData?)?.let {
            this.vatNumberData = it
            notifyChange()
        }
    }

    companion object {
        class VATNumberData(val model: VatNumberModel?): UniversalRvData {
            var vatNumberEntered = ""
            var currentState = 100
        }
    }
}
