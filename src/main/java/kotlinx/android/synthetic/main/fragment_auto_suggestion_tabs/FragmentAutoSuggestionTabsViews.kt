/*
 * Fragment extension properties for the fragment_auto_suggestion_tabs layout. Each read finds its
 * view by id through requireView(), so reading one before the fragment has a view, or after that
 * view is destroyed, throws.
 */
package kotlinx.android.synthetic.main.fragment_auto_suggestion_tabs

import com.library.zomato.ordering.R

/**
 * Views of layout fragment_auto_suggestion_tabs by id, in place of the synthetic-view plugin (findViewById).
 */

val androidx.fragment.app.Fragment.search_edit_text: com.zomato.ui.atomiclib.molecules.VSearchBar
    get() = requireView().findViewById<com.zomato.ui.atomiclib.molecules.VSearchBar>(R.id.search_edit_text)

val androidx.fragment.app.Fragment.auto_suggest_view_pager: com.zomato.ui.android.zViewPager.NoSwipeViewPager
    get() = requireView().findViewById<com.zomato.ui.android.zViewPager.NoSwipeViewPager>(R.id.auto_suggest_view_pager)

val androidx.fragment.app.Fragment.auto_suggest_container: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.auto_suggest_container)
