/*
 * Binds V2RestaurantCardDataType4 items to RestaurantCardType4View rows. rebindView handles
 * payloads that are themselves V2RestaurantCardDataType4 by updating the first visible trailing
 * block. With no pending animations, it slides the title, title suffix and subtitle views whose
 * text changed. Otherwise it sets the block data and click handling directly. In both cases the
 * card's leadingTrailingBlock then becomes the new first block, and the next payload is compared
 * against it.
 */
package app.ui.imagetext.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import app.rescard.type4.RestaurantCardType4View
import app.rescard.type4.RestaurantCardType4View.RestaurantCardInteractionType4 as RestaurantCardInteraction
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTrailingBlock
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4UpdateRatingTrailingBlockLambda1 as RatingTrailingBlockCallback
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

class V2RestaurantCardType4Delegate(
    val interaction: RestaurantCardInteraction?
) : BaseItemViewType<V2RestaurantCardDataType4>(V2RestaurantCardDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val restaurantCardView = RestaurantCardType4View(
            ctx = parent.context,
            interaction = interaction
        )
        restaurantCardView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(restaurantCardView, restaurantCardView)
    }

    override fun rebindView(
        universalModelData: V2RestaurantCardDataType4,
        viewHolder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val item = universalModelData as V2RestaurantCardDataType4
        val holder = viewHolder as BaseViewHolder<*>?
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // A payload is skipped when the holder is null, its view is not a
            // RestaurantCardType4View, or the payload is some other type.
            val restaurantCardView =
                holder?.itemView as? RestaurantCardType4View
                    ?: continue
            if (payload !is V2RestaurantCardDataType4) continue

            // Hidden blocks are dropped, so for [hidden A, visible B] block B is compared and
            // stored. A null list skips the payload, but an empty list continues with a null first
            // block.
            val newTrailingBlocks = payload.trailingBlocks?.filter { it.isVisible }?.toMutableList() ?: continue

            // Animate the changed texts only while no other animation is pending
            if (restaurantCardView.pendingAnimations == 0) {
                // The width is read once before any shift starts, and all three shifts share it,
                // so they move by the same distance.
                val trailingBlock1Width = restaurantCardView.findViewById<ZTrailingBlock>(R.id.trailing_block_1).measuredWidth
                // A single callback instance is built per payload and shared by every view shifted
                // for it.
                val animationCallback = RatingTrailingBlockCallback(restaurantCardView, payload)
                val slideOutBlocks = payload.slideOutBlocks

                // The comparison is against leadingTrailingBlock from the previous update, not the
                // text on screen. For example, "4.1" to "4.2" moves the title and its suffix
                // together, while equal texts skip both.
                if (restaurantCardView.leadingTrailingBlock?.title?.text != ListUtils.getOrNull(newTrailingBlocks, 0)?.title?.text) {
                    val titlePill = restaurantCardView.findViewById<ZTrailingBlock>(R.id.trailing_block_1).findViewById<View>(R.id.title)
                    with(restaurantCardView) { titlePill.animateTranslationShift(trailingBlock1Width, slideOutBlocks, animationCallback) }

                    val titleSuffix = restaurantCardView.findViewById<ZTrailingBlock>(R.id.trailing_block_1).findViewById<View>(R.id.title_suffix)
                    with(restaurantCardView) { titleSuffix.animateTranslationShift(trailingBlock1Width, slideOutBlocks, animationCallback) }
                }

                // The subtitle is checked on its own, so a payload may shift the title pair, the
                // subtitle, both or neither.
                if (restaurantCardView.leadingTrailingBlock?.subtitle1?.text != ListUtils.getOrNull(newTrailingBlocks, 0)?.subtitle1?.text) {
                    val subTitle = restaurantCardView.findViewById<ZTrailingBlock>(R.id.trailing_block_1).findViewById<View>(R.id.subTitle1)
                    with(restaurantCardView) { subTitle.animateTranslationShift(trailingBlock1Width, slideOutBlocks, animationCallback) }
                }
            } else {
                // While animations are pending, the new first block is applied at once and its
                // clicks are bound again, with no transition.
                restaurantCardView.findViewById<ZTrailingBlock>(R.id.trailing_block_1).setData(ListUtils.getOrNull(newTrailingBlocks, 0))
                with(restaurantCardView) { restaurantCardView.findViewById<ZTrailingBlock>(R.id.trailing_block_1).bindTrailingBlockClicks(
                    ListUtils.getOrNull(newTrailingBlocks, 0)
                ) }
            }
            // This runs after both branches, so the next payload compares against this block even
            // when nothing was animated.
            restaurantCardView.leadingTrailingBlock = ListUtils.getOrNull(newTrailingBlocks, 0)
        }
    }
}
