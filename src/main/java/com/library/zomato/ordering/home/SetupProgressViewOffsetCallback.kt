/*
 * Deferred call that passes the isBelowTab value fixed at construction to setNonFirstTabSelected.
 */
package com.library.zomato.ordering.home

class SetupProgressViewOffsetCallback(
    private val fragment: HomeListFragment,
    private val isBelowTab: Boolean
) : Function0<Unit> {
    override fun invoke() {
        fragment.setNonFirstTabSelected(isBelowTab)
    }
}
