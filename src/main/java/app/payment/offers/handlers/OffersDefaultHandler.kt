package app.payment.offers.handlers

/**
 * The offers repository's handler for default offers; the repository keeps it for its offers flow.
 */
class OffersDefaultHandler
