package app.auth.listeners

/**
 * Adds nothing to AuthListener; it only gives these callbacks a distinct type.
 */
interface AuthCallbacks: AuthListener
