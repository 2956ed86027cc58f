package com.zomato.library.payments.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.wallets.ZWallet

/** A payments wallet, under the name the older screens use. */
open class EvlaVik : ZWallet() {
    /** What the legacy payment-methods list shows in a dialog before acting on this wallet. */
    @Expose @SerializedName("popup_data") var popupData: com.zomato.library.payments.paymentmethods.model.data.PopupData? = null
}
