package app.ordering.client.library.crystal.views.rating

/**
 * Rating row of the crystal page. Only its nested interaction contract is named in the tree (a supertype of the crystal
 * snippet interaction provider); no caller uses a member of it yet, so it declares none.
 */
interface RatingSnippetView {
    interface RatingInteraction
}
