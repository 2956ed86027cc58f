package app.ui.kit.snippets.base.organisms.imagetext.offer

/**
 * Callback contract of the offer snippets. The crystal snippet interaction provider extends it; nothing
 * in the tree calls a member of it yet, so it declares none.
 */
interface OfferInteraction
