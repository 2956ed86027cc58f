package com.zomato.ui.android.baseClasses

import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

/**
 * Base of the fragments shown as tabs of the home pager: a LazyStubFragment, so a tab inflates
 * its layout only when it is first selected.
 */
abstract class TabFragment : LazyStubFragment() {

    /** Runs when this tab comes on screen; it sets the status bar up for the tab. */
    open fun onFragmentShown() {
        setupStatusBar()
    }

    /** Sets the status bar up for this tab; nothing by default. */
    open fun setupStatusBar() {
    }
}
