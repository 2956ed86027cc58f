package com.zomato.library.payments.wallets

import payments.zomato.paymentkit.wallets.ZWallet

/** A payments wallet, under the name the older screens use. */
open class EvlaVik : ZWallet()
