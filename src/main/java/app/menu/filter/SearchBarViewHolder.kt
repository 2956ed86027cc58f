/*
 * Row holding an optional search bar; taps on the bar and on the whole row both end in the
 * listener's onSearchBarClicked.
 */
package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.molecules.VSearchBar

class SearchBarViewHolder(val listener: SearchBarListener, itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface SearchBarListener {
        fun onSearchBarClicked()
    }

    val searchBar: VSearchBar? = itemView.findViewById(R.id.search_bar)

    init {
        // The safe call skips wiring when the row's layout has no search_bar view, leaving only
        // the row click.
        searchBar?.setDisabledWithClickListener(SearchBarClickHandler(0, this))
        itemView.setOnClickListener(SearchBarClickHandler(1, this))
    }

    /**
     * mode picks the branch, 0 for the bar and 1 for the row; holder is cast to
     * SearchBarViewHolder, so any other holder throws ClassCastException, and other modes do
     * nothing.
     */
    class SearchBarClickHandler(val mode: Int, val holder: Any): View.OnClickListener {
        override fun onClick(v: View?) {
            when(mode) {
                0 -> {
                    (holder as SearchBarViewHolder).listener.onSearchBarClicked()
                }
                1 -> {
                    (holder as SearchBarViewHolder).listener.onSearchBarClicked()
                }
            }
        }
    }
}
