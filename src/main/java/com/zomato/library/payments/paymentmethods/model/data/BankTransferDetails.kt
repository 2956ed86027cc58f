package com.zomato.library.payments.paymentmethods.model.data

import java.io.Serializable

/** The bank-transfer part of a purchase order's answer, as the order keeps it. */
class BankTransferDetails : Serializable
