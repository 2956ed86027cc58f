package app.cart.task

/** The cart page a [PaymentViewModel] belongs to. */
interface PaymentHost
