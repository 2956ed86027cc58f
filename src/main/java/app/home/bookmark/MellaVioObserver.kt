/*
 * Shows or hides the home MellaVio view for each new value. It then resets the recycler's top
 * padding so the list starts below that view and any tab UI.
 */
package app.home.bookmark

import android.view.View
import androidx.lifecycle.Observer
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioView
import com.zomato.ui.lib.organisms.snippets.mellavio.type5.MellaVioType5Data
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

class MellaVioObserver<T>(val fragment: HomeListFragment) : Observer<T> {

    /**
     * The value must be null or a BaseMellaVio, because the cast fails for any other type. Null
     * hides the view, and the view must exist when this runs.
     */
    override fun onChanged(mellaVio: T) {
        (mellaVio as BaseMellaVio?).let { snippetData ->
            val homeMellaVio = fragment.view!!.findViewById<BaseMellaVioView>(R.id.homeMellaVio)
            if (snippetData != null) {
                homeMellaVio.visibility = View.VISIBLE
                // The view model is set as the view's listener before data is bound.
                homeMellaVio.listener = fragment.viewModel
                homeMellaVio.setData(snippetData)
                // The first tab is treated as selected only when MellaVio data is shown.
                fragment.setNonFirstTabSelected(false)
            } else
                homeMellaVio.visibility = View.GONE

            // With tab UI active, the top padding is sushi_spacing_extra plus the type 5 tab
            // height for MellaVioType5Data and the type 3 height otherwise, including when the
            // data is null. Without tab UI, it is just sushi_spacing_extra.
            val additionalPadding = if (fragment.viewModel.isTabUiActive) {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) +
                        if (snippetData is MellaVioType5Data) ResourceUtils.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)
                        else ResourceUtils.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)
            } else
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            val homeRecyclerView = fragment.view!!.findViewById<Container>(R.id.homeRecyclerView)
            // Only the top padding changes; left, right and bottom are kept.
            homeRecyclerView.setPadding(homeRecyclerView.paddingLeft, additionalPadding, homeRecyclerView.paddingRight, homeRecyclerView.paddingBottom)
        }
    }
}
