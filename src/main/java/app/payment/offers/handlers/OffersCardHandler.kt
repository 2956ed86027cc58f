package app.payment.offers.handlers

/**
 * The offers repository's handler for card offers; the repository keeps it for its offers flow.
 */
class OffersCardHandler
