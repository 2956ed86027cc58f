/*
 * Holds two global mutable bookmark flags as plain static fields for Java callers.
 */
package app.home.bookmark

object BookmarkFlags {
    @JvmField
    var pendingUpdate: Boolean = false
    @JvmField
    var syncInProgress: Boolean = false
}
