package com.zomato.library.payments.paymentdetails

import java.io.Serializable

/** The payment methods a membership cart answer lists ("payment_methods"); nothing reads its fields. */
class PaymentMethodsCollection : Serializable
