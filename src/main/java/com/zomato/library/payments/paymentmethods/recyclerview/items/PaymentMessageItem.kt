package com.zomato.library.payments.paymentmethods.recyclerview.items

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** A plain message row of the legacy list (view type 7). */
class PaymentMessageItem(@JvmField var message: String?) : CustomRecyclerViewData(7)
