/*
 * Reports whether the adapter row at a position holds ZTextViewItemRendererData; the spacing
 * configuration passes it as its color provider.
 */
package com.zomato.library.edition.reward

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class EditionRewardTextItemChecker(val adapter: UniversalAdapter) : (Int) -> Boolean {
    override fun invoke(idx: Int): Boolean {
        return adapter.getItem(idx) is ZTextViewItemRendererData
    }
}
