package app.ui.text.input.fields

/** Holder of the text field's listener types. */
class TextInputFieldView {

    /** Taps on the start or end drawable of a text view. */
    interface DropdownStateListener {
        fun onStartDrawableClick()
        fun onEndDrawableClick()
    }
}
