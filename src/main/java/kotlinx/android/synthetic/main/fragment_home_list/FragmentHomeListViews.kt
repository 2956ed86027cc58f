package kotlinx.android.synthetic.main.fragment_home_list

import com.library.zomato.ordering.R

/**
 * Views of layout fragment_home_list by id, in place of the synthetic-view plugin (findViewById).
 */

val androidx.fragment.app.Fragment.homeRecyclerView: com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
    get() = requireView().findViewById<com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container>(R.id.homeRecyclerView)

val androidx.fragment.app.Fragment.swipe_refresh_layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)

val androidx.fragment.app.Fragment.stickyHeaderExpandCollapseUi: com.library.zomato.ordering.home.animation.ZExpandCollapseLayout
    get() = requireView().findViewById<com.library.zomato.ordering.home.animation.ZExpandCollapseLayout>(R.id.stickyHeaderExpandCollapseUi)

val androidx.fragment.app.Fragment.stickyHeaderContainer: com.zomato.ui.android.sticky.StickyHeadContainer
    get() = requireView().findViewById<com.zomato.ui.android.sticky.StickyHeadContainer>(R.id.stickyHeaderContainer)

val androidx.fragment.app.Fragment.horizontalPillView: com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
    get() = requireView().findViewById<com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView>(R.id.horizontalPillView)

val androidx.fragment.app.Fragment.stickyType59View: com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
    get() = requireView().findViewById<com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59>(R.id.stickyType59View)

val androidx.fragment.app.Fragment.homeMellaVio: com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioView
    get() = requireView().findViewById<com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioView>(R.id.homeMellaVio)

val androidx.fragment.app.Fragment.stickHeaderItemContainer: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.stickHeaderItemContainer)
