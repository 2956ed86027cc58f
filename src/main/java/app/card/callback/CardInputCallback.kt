/*
 * Declares an empty interface, so implementing it adds no required methods.
 */
package app.card.callback

interface CardInputCallback
