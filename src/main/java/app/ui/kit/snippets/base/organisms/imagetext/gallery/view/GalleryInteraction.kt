package app.ui.kit.snippets.base.organisms.imagetext.gallery.view

/**
 * Callback contract of the gallery snippets. The crystal snippet interaction provider extends it; nothing
 * in the tree calls a member of it yet, so it declares none.
 */
interface GalleryInteraction
