/*
 * Declares Toggle, whose single method isEnabled reports a Boolean.
 */
package ordering.snippet.callbacks

interface Toggle {
    fun isEnabled(): Boolean
}
