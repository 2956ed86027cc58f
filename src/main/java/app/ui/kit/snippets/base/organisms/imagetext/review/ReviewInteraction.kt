package app.ui.kit.snippets.base.organisms.imagetext.review

/**
 * Callback contract of the review snippets. The crystal snippet interaction provider extends it; nothing
 * in the tree calls a member of it yet, so it declares none.
 */
interface ReviewInteraction
