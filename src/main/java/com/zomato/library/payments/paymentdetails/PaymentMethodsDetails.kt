package com.zomato.library.payments.paymentdetails

import java.io.Serializable

/**
 * The "payment_methods_details" block of a cart answer. The carts in the build keep it as it came;
 * none reads a field of it yet.
 */
class PaymentMethodsDetails : Serializable
