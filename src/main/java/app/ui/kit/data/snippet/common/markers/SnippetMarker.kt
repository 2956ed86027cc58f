package app.ui.kit.data.snippet.common.markers

/**
 * Marks a data class as the data of a server-driven snippet.
 */
interface SnippetMarker
