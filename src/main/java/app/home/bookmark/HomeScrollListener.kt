/*
 * Forwards every scroll of the home recycler to onScrollChanged, together with the fragment, its
 * adapter and the expand-collapse layout given at construction.
 */
package app.home.bookmark

import androidx.recyclerview.widget.RecyclerView
import app.auth.social.onScrollChanged
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.animation.ZExpandCollapseLayout

class HomeScrollListener(val zExpandLayout: ZExpandCollapseLayout, val homeFragment: HomeListFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        onScrollChanged(homeFragment, recyclerView,
            zExpandLayout, homeFragment.adapter)
    }
}
