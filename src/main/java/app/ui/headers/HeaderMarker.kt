/*
 * Declares an empty interface with no members, usable as a tag.
 */
package app.ui.headers

interface HeaderMarker
