package app.ui.util2

/** Look constants of the no-content view shown in overlays. */
object CartView {
    /** The no-content view's own default look. */
    const val DEFAULT_THEME = 0
}
