/*
 * Lets an item expose a mutable bottom spacing and an init flag.
 */
package app.recycler.decor

interface BottomSpacing {
    var bottomSpacing: Int
    var isBottomPaddingInit: Boolean
}
