/*
 * Contract for items that expose a read-only inactive flag.
 */
package app.ui.provider

interface InactivityAware {
    val isInactive: Boolean
}
