package shared.platform.ui.recycler.lifecycle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.data.ItemSizeProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Lists whose items animate while they are in view. */
object LifecycleEvents {
    /** A page that plays its list items' animations as the list scrolls ([topView] is the view the items pass under). */
    interface LifecycleCallback {
        fun handleAnimations(view: RecyclerView, topView: View?, adapter: UniversalAdapter, sizeProvider: ItemSizeProvider?)
    }
}
