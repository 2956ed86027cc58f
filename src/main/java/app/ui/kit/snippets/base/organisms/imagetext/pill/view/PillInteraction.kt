package app.ui.kit.snippets.base.organisms.imagetext.pill.view

/**
 * Callback contract of the pill snippets. The crystal snippet interaction provider extends it; nothing
 * in the tree calls a member of it yet, so it declares none.
 */
interface PillInteraction
