/*
 * Exposes a nullable flag for whether an item sticks on top.
 */
package app.recycler.decor

interface StickOnTopProvider {
    val shouldStickOnTop: Boolean?
}
