/*
 * Declares an empty interface, so implementers take on no methods at all.
 */
package app.card.callback

interface CardActionCallback
