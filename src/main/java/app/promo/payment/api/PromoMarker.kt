package app.promo.payment.api

/**
 * Marker interface.
 */
interface PromoMarker
