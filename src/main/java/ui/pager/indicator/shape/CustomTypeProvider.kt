/*
 * Reports a custom indicator type as a plain integer.
 */
package ui.pager.indicator.shape

interface CustomTypeProvider {
    fun getCustomIndicatorType(): Int
}
