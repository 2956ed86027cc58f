/*
 * Extends a callback of any result type with a payment-complete notification.
 */
package app.cart.payment

import app.http.Callback

interface CartScreenCallback : Callback<Any?> {
    
     fun onPaymentComplete();
}
