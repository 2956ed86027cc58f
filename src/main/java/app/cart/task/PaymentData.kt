package app.cart.task

/** What a cart page sells: the event and the number of tickets (from the page's arguments). */
open class PaymentData {
    @JvmField
    var eventId: Int = 0

    @JvmField
    var ticketQuantity: Int = 0
}
