package lib.ui.kit.atom.data.holders

/**
 * Snippet data that exposes nothing beyond its type to the views and helpers that read it.
 */
interface SpanLayoutConfigHolder
