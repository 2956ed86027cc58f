package shared.ui.kit.atomic.data.cards

/**
 * Snippet data that exposes nothing beyond its type to the views and helpers that read it.
 */
interface ItemCardModel
