package kotlinx.android.synthetic.main.fragment_home_list

import com.library.zomato.ordering.R

/**
 * Views of layout fragment_home_list by id, in place of the synthetic-view plugin (findViewById).
 * Like the plugin's views, each is null while the fragment has no view (the pager sets a page's
 * visibility before its view exists, and the fragment's safe calls expect null then).
 */

@Suppress("UNCHECKED_CAST")
private fun <T> androidx.fragment.app.Fragment.viewById(id: Int): T = view?.findViewById<android.view.View>(id) as T

val androidx.fragment.app.Fragment.homeRecyclerView: com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
    get() = viewById(R.id.homeRecyclerView)

val androidx.fragment.app.Fragment.swipe_refresh_layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = viewById(R.id.swipe_refresh_layout)

val androidx.fragment.app.Fragment.stickyHeaderExpandCollapseUi: com.library.zomato.ordering.home.animation.ZExpandCollapseLayout
    get() = viewById(R.id.stickyHeaderExpandCollapseUi)

val androidx.fragment.app.Fragment.stickyHeaderContainer: com.zomato.ui.android.sticky.StickyHeadContainer
    get() = viewById(R.id.stickyHeaderContainer)

val androidx.fragment.app.Fragment.horizontalPillView: com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
    get() = viewById(R.id.horizontalPillView)

val androidx.fragment.app.Fragment.stickyType59View: com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
    get() = viewById(R.id.stickyType59View)

val androidx.fragment.app.Fragment.homeMellaVio: com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioView
    get() = viewById(R.id.homeMellaVio)

val androidx.fragment.app.Fragment.stickHeaderItemContainer: android.widget.LinearLayout
    get() = viewById(R.id.stickHeaderItemContainer)
