package app.payment.offers.handlers

/**
 * The offers repository's handler for pay later offers; the repository keeps it for its offers flow.
 */
class OffersPayLaterHandler
