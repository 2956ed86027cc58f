package app.payment.offers.handlers

/**
 * The offers repository's handler for UPI offers; the repository keeps it for its offers flow.
 */
class OffersUpiHandler
