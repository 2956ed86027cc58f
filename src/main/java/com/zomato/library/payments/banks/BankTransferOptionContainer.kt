package com.zomato.library.payments.banks

import java.io.Serializable

/** One entry of the payment settings' "bank_transfer_options" list; the legacy list reads nothing from it. */
class BankTransferOptionContainer : Serializable
