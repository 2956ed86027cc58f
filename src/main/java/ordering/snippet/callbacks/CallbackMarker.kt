/*
 * Declares CallbackMarker, an interface with no members, so implementing it adds nothing to
 * implement.
 */
package ordering.snippet.callbacks

interface CallbackMarker
