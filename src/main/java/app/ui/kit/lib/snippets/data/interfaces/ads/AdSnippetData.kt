package app.ui.kit.lib.snippets.data.interfaces.ads

/**
 * Snippet data that exposes nothing beyond its type to the views and helpers that read it.
 */
interface AdSnippetData
