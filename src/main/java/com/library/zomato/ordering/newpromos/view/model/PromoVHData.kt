package com.library.zomato.ordering.newpromos.view.model

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/**
 * One promo row of the promo page: the voucher, whether its group may be applied ([isValid]), the
 * cart's payment context it was listed for and its place among all listed vouchers ([position]).
 */
class PromoVHData(
    val voucher: Voucher?,
    val isValid: Boolean
) : CustomRecyclerViewData(TYPE) {
    var mode: String? = null
    var paymentMethodID: String? = null
    var paymentMethodType: String? = null
    var resID: Int = 0
    var position: Int = 0

    companion object {
        const val TYPE = 2
    }
}
