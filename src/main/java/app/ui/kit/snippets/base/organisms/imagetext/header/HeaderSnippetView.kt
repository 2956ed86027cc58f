package app.ui.kit.snippets.base.organisms.imagetext.header

/**
 * Header snippet. Only its nested interaction contract is named in the tree (a supertype of the crystal
 * snippet interaction provider); no caller uses a member of it yet, so it declares none.
 */
interface HeaderSnippetView {
    interface HeaderInteraction
}
