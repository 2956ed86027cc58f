/*
 * Holds the views of a timings row and sets up a horizontal list of timing items inside it. Views
 * are looked up once, at construction. The timings list gets a UniversalAdapter with one
 * TableTimingRenderer that shares the holder's interaction listener, so timing items and the row's
 * own click listeners report to the same object.
 */
package app.restaurant.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.renderers.TableTimingRenderer
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.GridItemDecoration

class TimingsViewHolder(itemView: View, restaurantInteractionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {

    val titleView = itemView.findViewById<ZTextView>(R.id.title)
    val subtitle1View = itemView.findViewById<ZTextView>(R.id.subtitle1)
    val subtitle2View = itemView.findViewById<ZTextView>(R.id.subtitle2)
    val subtitleView = itemView.findViewById<LinearLayout>(R.id.subtitleView)
    val timingsView = itemView.findViewById<ZTouchInterceptRecyclerView>(R.id.rvTimings)
    val actionButton = itemView.findViewById<ZButton>(R.id.actionButton)
    val restaurantInteraction = restaurantInteractionListener

    /**
     * This must come after restaurantInteraction because Kotlin runs property initializers in
     * declaration order. Declared earlier, it would hand the renderer a null listener.
     */
    val timingsAdapter = run {
        val typeList = arrayOf(TableTimingRenderer(restaurantInteraction))
        val renderers = typeList.toList()
        UniversalAdapter(renderers)
    }

    val buttonParent = itemView.findViewById<LinearLayout>(R.id.btnParent)


    /**
     * The init block runs after the property initializers above it, so timingsView and
     * timingsAdapter already exist here.
     */
    init {
        timingsView.adapter = timingsAdapter
        timingsView.addItemDecoration(GridItemDecoration(timingsView.context))
        timingsView.clipToPadding = false
        // A GridLayoutManager with span count 1 and HORIZONTAL orientation lays the timings out in
        // a single sideways-scrolling row. With clipToPadding false, items can draw into the
        // padding area while scrolling.
        timingsView.layoutManager = GridLayoutManager(itemView.rootView.context, 1,  RecyclerView.HORIZONTAL, false)
    }
}
