package app.disbursement.model

/**
 * Marker interface.
 */
interface ResponseMarker {
}
