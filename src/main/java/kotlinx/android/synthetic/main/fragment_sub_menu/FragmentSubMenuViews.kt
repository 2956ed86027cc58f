package kotlinx.android.synthetic.main.fragment_sub_menu

import com.library.zomato.ordering.R

/**
 * Views of layout fragment_sub_menu by id, in place of the synthetic-view plugin
 * (findViewById in the fragment's view; null before the view exists).
 */

val androidx.fragment.app.Fragment.root: android.widget.FrameLayout?
    get() = view?.findViewById(R.id.root)

val androidx.fragment.app.Fragment.recyclerView: com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
    get() = requireView().findViewById(R.id.recyclerView)

val androidx.fragment.app.Fragment.stickyHeaderContainer: com.zomato.ui.android.sticky.StickyHeadContainer
    get() = requireView().findViewById(R.id.stickyHeaderContainer)
