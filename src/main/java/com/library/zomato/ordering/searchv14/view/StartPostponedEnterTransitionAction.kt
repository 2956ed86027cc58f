/*
 * Starts the host activity's postponed enter transition; does nothing when the fragment has no
 * activity.
 */
package com.library.zomato.ordering.searchv14.view

private class StartPostponedEnterTransitionAction(private val fragment : AutoSuggestionTabsFragment) : () -> Unit{

    override fun invoke() {
        fragment.activity?.supportStartPostponedEnterTransition()
    }
}
