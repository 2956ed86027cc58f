/*
 * Requires implementers to expose a read-only integer count.
 */
package app.ui.util

interface Sizeable {
    val count: Int
}
