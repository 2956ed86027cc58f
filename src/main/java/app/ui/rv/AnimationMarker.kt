/*
 * Empty marker interface that declares no members for implementers.
 */
package app.ui.rv

interface AnimationMarker
