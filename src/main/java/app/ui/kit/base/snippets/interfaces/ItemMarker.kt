package app.ui.kit.base.snippets.interfaces

/**
 * Snippet data that exposes nothing beyond its type to the views and helpers that read it.
 */
interface ItemMarker
