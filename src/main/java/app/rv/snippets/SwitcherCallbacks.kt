package app.rv.snippets

/**
 * Callback contract of the switcher snippets. The crystal snippet interaction provider extends it; nothing
 * in the tree calls a member of it yet, so it declares none.
 */
interface SwitcherCallbacks
