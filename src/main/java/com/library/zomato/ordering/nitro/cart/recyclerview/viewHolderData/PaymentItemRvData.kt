package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/**
 * The cart's payment row (type 10): the kind of method picked ("card", "wallet", "upi", ...) and
 * the text naming it; a tap opens the payment methods.
 */
class PaymentItemRvData(
    @JvmField var paymentType: String?,
    @JvmField var title: String?,
    @JvmField var needsAction: Boolean,
    @JvmField var sufficient: Boolean
) : CustomRecyclerViewData(10)
