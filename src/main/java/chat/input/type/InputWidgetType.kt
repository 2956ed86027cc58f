/*
 * Base for input widget kinds, each named by a string; the companion lists the known names.
 */
package chat.input.type

abstract class InputWidgetType(open val type: String) {
    companion object {
        const val card = "card"
        const val normal = "normal"
        const val submit = "submit"
        const val textBox = "textBox"
        const val stepper = "stepper"
    }
}
