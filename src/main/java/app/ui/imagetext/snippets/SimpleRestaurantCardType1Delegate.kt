/*
 * Binds SimpleRestaurantCardType1 items to SimpleRestaurantCardView rows. createViewHolder builds
 * a full-width card wired to the callback. rebindView first runs the base rebind, then scans the
 * payloads and applies each ToggleRvData to the card's right action through
 * ToggleHelper.updateBookmarkState, so a bookmark change does not need a full rebind.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.snippet.callbacks.BaseCallback
import com.zomato.ui.lib.data.interfaces.ToggleRvData
import app.ui.restaurant.simplecard.SimpleRestaurantCardView
import app.recycler.decor.ToggleHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1

class SimpleRestaurantCardType1Delegate(
    val interaction: BaseCallback
) : BaseItemViewType<SimpleRestaurantCardType1>(SimpleRestaurantCardType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val cardView = SimpleRestaurantCardView(parent.context)
        cardView.setInteraction(interaction)
        cardView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(cardView, cardView)
    }

    override fun rebindView(
        universalModelData: SimpleRestaurantCardType1,
        viewHolder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val item = universalModelData as SimpleRestaurantCardType1
        // The holder may be null; the nullable cast keeps it null, and the later safe calls then
        // skip every payload.
        val holder = viewHolder as BaseViewHolder<*>?
        super.rebindView(item, holder, payloads)
        // Each ToggleRvData is applied in list order, so if there are duplicates the last one sets
        // the final state.
        for (payload in payloads) {
            if (payload is ToggleRvData) {
                // The payload is ignored when the holder is null or its itemView is not a
                // SimpleRestaurantCardView.
                val restaurantCardView = holder?.itemView as? SimpleRestaurantCardView
                if (restaurantCardView != null) {
                    // If there is no right toggle button, the update still runs with not-selected
                    // and an empty toggle type.
                    val isSelected = payload.rightToggleButton?.isSelected ?: false
                    val toggleType = payload.rightToggleButton?.toggleType ?: ""
                    ToggleHelper.updateBookmarkState(
                        restaurantCardView.helper.viewHolder.rightAction,
                        isSelected,
                        toggleType,
                        false
                    )
                }
            }
        }
    }
}
