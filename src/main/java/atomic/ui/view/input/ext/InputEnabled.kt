package atomic.ui.view.input.ext

import app.ui.text.input.fields.TextInputFieldView

/** Lets the user type in the field (or greys it out and blocks typing when [enabled] is false). */
fun TextInputFieldView.setInputEnabled(enabled: Boolean) {
    isEnabled = enabled
    editText.isEnabled = enabled
}
