/*
 * Casts each emitted value to a RecommendedRailPayload, which may be null, and defers a
 * CartRecommendedRailUpdater built from the view and that payload until the RecyclerView's running
 * animations finish.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartRecommendedRailUpdater
import com.library.zomato.ordering.menucart.views.CartView
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import f.b.a.b.a.a.r.bind.ListItemGroup

class RecommendedRailObserver<T>(val cartView: CartView) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val payload = it as ListItemGroup.RecommendedRailPayload?
        cartView.getRecyclerView().runAfterAnimations(CartRecommendedRailUpdater(cartView, payload))
    }
}
