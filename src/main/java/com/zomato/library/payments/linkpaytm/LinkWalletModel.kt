package com.zomato.library.payments.linkpaytm

import java.io.Serializable

/** Which wallet to link, and the user's email and phone the wallet sends its code to. */
class LinkWalletModel(
    @JvmField val walletType: String = "",
    @JvmField val walletName: String = "",
    @JvmField val email: String = "",
    @JvmField val phone: String = ""
) : Serializable
