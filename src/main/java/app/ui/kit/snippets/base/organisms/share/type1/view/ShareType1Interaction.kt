package app.ui.kit.snippets.base.organisms.share.type1.view

/**
 * Callback contract of the share type 1 snippets. The crystal snippet interaction provider extends it; nothing
 * in the tree calls a member of it yet, so it declares none.
 */
interface ShareType1Interaction
