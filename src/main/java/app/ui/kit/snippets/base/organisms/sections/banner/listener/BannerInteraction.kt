package app.ui.kit.snippets.base.organisms.sections.banner.listener

/**
 * Callback contract of the banner sections. The crystal snippet interaction provider extends it; nothing
 * in the tree calls a member of it yet, so it declares none.
 */
interface BannerInteraction
