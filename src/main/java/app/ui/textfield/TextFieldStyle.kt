package app.ui.textfield

/**
 * How a form text field is drawn: whether it shows the typed/maximum character count under it and
 * how many lines it grows to.
 */
class TextFieldStyle(
    val showCounter: Boolean = true,
    val maxLines: Int = 3
)
