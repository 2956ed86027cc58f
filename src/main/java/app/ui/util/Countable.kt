/*
 * Requires implementers to expose a read-only integer limit.
 */
package app.ui.util

interface Countable {
    val limit: Int
}
