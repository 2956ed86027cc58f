package com.zomato.library.payments.paymentmethods.recyclerview.items

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** The list's top row (view type 1): the pay button text, e.g. "Pay 250". */
class PaymentPageHeaderItem(@JvmField var title: String?) : CustomRecyclerViewData(1)
