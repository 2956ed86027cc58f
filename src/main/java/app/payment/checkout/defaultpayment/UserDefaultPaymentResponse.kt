package app.payment.checkout.defaultpayment

/**
 * Answer to get_user_default_payment: the one answer of that endpoint, which the payment kit's
 * default-method fetch reads (status, and the method under response.user_preferred_payment).
 */
typealias UserDefaultPaymentResponse = app.payment.network.model.DefaultPaymentMethodResponse
