package com.library.zomato.ordering.newpromos.view.model

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** The header of one promo group (e.g. "Available offers", "Unavailable for this order"). */
class PromoHeaderData(
    val title: String?,
    val subtitle: String?,
    val isValid: Boolean
) : CustomRecyclerViewData(TYPE) {
    companion object {
        const val TYPE = 1
    }
}
