package com.zomato.library.payments.paymentdetails

import java.io.Serializable

/** One line of a bill shown with a payment: its label and amount. */
data class BillInfo(val title: String?, val value: String?) : Serializable
