package app.ordering.client.library.shared.rv.footer

/**
 * Action footer of list snippets. Only its nested interaction contract is named in the tree (a supertype of the crystal
 * snippet interaction provider); no caller uses a member of it yet, so it declares none.
 */
interface FooterActionView {
    interface ActionInteraction
}
