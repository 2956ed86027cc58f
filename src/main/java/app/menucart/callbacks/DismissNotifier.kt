package app.menucart.callbacks

/** Tells its callbacks when the sheet it belongs to is dismissed. */
interface DismissNotifier {
    interface DismissCallback {
        fun onDismiss()
    }
}
