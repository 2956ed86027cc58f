package app.base.android.views.utils

/** The looks of a no-content state's button. */
object ButtonStyles {
    const val DEFAULT_STYLE = 0
    const val ERROR_STYLE = 1
}
