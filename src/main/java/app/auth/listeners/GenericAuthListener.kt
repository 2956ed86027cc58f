package app.auth.listeners

/**
 * Adds nothing to AuthListener; it exists only as a separate type.
 */
interface GenericAuthListener : AuthListener
