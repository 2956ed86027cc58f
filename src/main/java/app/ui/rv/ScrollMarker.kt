/*
 * Empty marker interface with no members to implement.
 */
package app.ui.rv

interface ScrollMarker
