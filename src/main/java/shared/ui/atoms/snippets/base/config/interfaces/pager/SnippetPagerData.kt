package shared.ui.atoms.snippets.base.config.interfaces.pager

/**
 * Snippet data that exposes nothing beyond its type to the views and helpers that read it.
 */
interface SnippetPagerData
