/*
 * Wraps a lock marker; toString prints it as Empty[locked].
 */
package app.sync

class EmptyState(@JvmField val locked: Any?) {
    override fun toString(): String = "Empty[$locked]"
}
