package app.snippet.callbacks

/**
 * Common base interface for the snippet callbacks.
 */
interface BaseCallback {
}
