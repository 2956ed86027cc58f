package app.ordering.library.features.core.cart.snippets.renderers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One bill row of the tip cart as [TipsCartItemRenderer] shows it: title, cost and the row's bill type. */
data class TipsBillItemData(
    val title: String,
    val cost: String,
    val billItemType: String,
) : UniversalRvData
