package app.ui.kit.snippets.lists.rv.renderers

/**
 * Callback contract of the snippet actions in lists. The crystal snippet interaction provider extends it; nothing
 * in the tree calls a member of it yet, so it declares none.
 */
interface SnippetActionInteraction
