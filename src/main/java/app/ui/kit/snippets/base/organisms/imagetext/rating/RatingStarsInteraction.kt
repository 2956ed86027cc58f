package app.ui.kit.snippets.base.organisms.imagetext.rating

/**
 * Callback contract of the rating-stars snippets. The crystal snippet interaction provider extends it; nothing
 * in the tree calls a member of it yet, so it declares none.
 */
interface RatingStarsInteraction
