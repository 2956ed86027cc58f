package com.zomato.library.payments.paymentmethods.model.data

import java.io.Serializable

/** A user's saved bank account, as the legacy list's row callbacks hand it on. */
class BankAccountDetail : Serializable
