package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** The cart's delivery details row (type 2): the address label and the address the order goes to. */
class DeliveryDetailsRvData(
    @JvmField var title: String?,
    @JvmField var address: String?
) : CustomRecyclerViewData(2)
