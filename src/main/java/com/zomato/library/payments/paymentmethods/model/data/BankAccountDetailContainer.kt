package com.zomato.library.payments.paymentmethods.model.data

import java.io.Serializable

/** The payment settings' "bank_account_details" block; the legacy list reads nothing from it. */
class BankAccountDetailContainer : Serializable
