/*
 * Contract that a length filter calls when input hits its limit.
 */
package app.form.textfield2

interface LimitListener {
    fun onLimitReached()
}
