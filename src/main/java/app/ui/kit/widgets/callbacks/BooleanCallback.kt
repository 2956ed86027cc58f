package app.ui.kit.widgets.callbacks

/**
 * Receives a yes/no outcome, e.g. whether a screen's work succeeded.
 */
fun interface BooleanCallback {
    fun onResult(result: Boolean?)
}
