package app.actions.api

/**
 * Marker interface.
 */
interface Tagged
