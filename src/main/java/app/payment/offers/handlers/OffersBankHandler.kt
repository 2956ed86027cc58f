package app.payment.offers.handlers

/**
 * The offers repository's handler for bank offers; the repository keeps it for its offers flow.
 */
class OffersBankHandler
