package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** The cart's personal details row (type 3): the name the order goes under and the phone. */
class PersonalDetailsRvData(
    @JvmField var name: String?,
    @JvmField var hasName: Boolean,
    @JvmField var phone: String?,
    @JvmField var phoneVerified: Boolean
) : CustomRecyclerViewData(3) {

    fun update(name: String?, hasName: Boolean, phone: String?, phoneVerified: Boolean) {
        this.name = name
        this.hasName = hasName
        this.phone = phone
        this.phoneVerified = phoneVerified
    }
}
