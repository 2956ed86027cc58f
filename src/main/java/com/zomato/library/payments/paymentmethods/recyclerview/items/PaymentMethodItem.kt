package com.zomato.library.payments.paymentmethods.recyclerview.items

import com.zomato.library.payments.paymentmethods.model.data.Subtype
import com.zomato.library.payments.wallets.EvlaVik
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi

/**
 * One payment method row of the legacy list (view type 3). [itemType] says what it stands for
 * (3 wallet, 4 credits, 5 UPI, 999 a plain subtype) and [data] is the method it stands for.
 */
class PaymentMethodItem : CustomRecyclerViewData(3) {
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var description: String? = null
    @JvmField var imageUrl: String? = null
    @JvmField var subtitleColor: Int = 0
    @JvmField var descriptionColor: Int = 0
    @JvmField var icon: String? = null
    @JvmField var rightIcon: String? = null
    @JvmField var rightText: String? = null
    @JvmField var rightColor: Int = 0
    @JvmField var showHeader: Boolean = false
    @JvmField var enabled: Boolean = false
    @JvmField var selected: Boolean = false
    @JvmField var prepaid: Boolean = false
    @JvmField var loading: Boolean = false
    @JvmField var itemType: Int = 0
    @JvmField var paymentMethodType: String? = null
    @JvmField var wallet: EvlaVik? = null
    @JvmField var upi: ZUpi? = null
    @JvmField var subtype: Subtype? = null
    @JvmField var data: Any? = null
}
