package app.ordering.client.library.shared.rv.renderers

/**
 * Callback contract of the crystal list snippets. The crystal snippet interaction provider extends it; nothing
 * in the tree calls a member of it yet, so it declares none.
 */
interface CrystalSnippetListener
