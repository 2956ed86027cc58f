/*
 * Declares an empty marker interface; it has no members to implement.
 */
package app.edition.interaction

interface EditionMarker
