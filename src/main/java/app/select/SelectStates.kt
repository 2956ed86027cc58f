/*
 * Holds the select-state marker objects and one shared SelectIdCounter as static JVM fields.
 */
package app.select

import qa.a.j2.w

object SelectStates {
    @JvmField val NOT_SELECTED: Any = w("NOT_SELECTED")
    @JvmField val ALREADY_SELECTED: Any = w("ALREADY_SELECTED")
    @JvmField val UNDECIDED: Any = w("UNDECIDED")
    @JvmField val RESUMED: Any = w("RESUMED")
    @JvmField val ID_COUNTER = SelectIdCounter()
}
