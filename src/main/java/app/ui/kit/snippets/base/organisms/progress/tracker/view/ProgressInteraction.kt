package app.ui.kit.snippets.base.organisms.progress.tracker.view

/**
 * Callback contract of the progress-tracker snippets. The crystal snippet interaction provider extends it; nothing
 * in the tree calls a member of it yet, so it declares none.
 */
interface ProgressInteraction
