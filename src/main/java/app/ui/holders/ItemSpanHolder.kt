package app.ui.holders

/**
 * Snippet data that exposes nothing beyond its type to the views and helpers that read it.
 */
interface ItemSpanHolder
