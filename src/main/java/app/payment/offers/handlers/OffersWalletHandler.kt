package app.payment.offers.handlers

/**
 * The offers repository's handler for wallet offers; the repository keeps it for its offers flow.
 */
class OffersWalletHandler
