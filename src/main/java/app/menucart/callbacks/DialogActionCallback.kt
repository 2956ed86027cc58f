package app.menucart.callbacks

/** Told what became of a cart dialog: its positive or negative button, or its dismissal. */
interface DialogActionCallback {
    fun onPositiveAction()
    fun onNegativeAction()
    fun onDismissed()
}
