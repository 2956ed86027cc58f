package app.cart.storage

/**
 * Declares no members, so it imposes no methods on implementers.
 */
interface SavedCartCallback {
}
