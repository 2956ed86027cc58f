/*
 * An empty interface, so implementing it only tags a type.
 */
package app.ui.rv.data

interface RvMarker
