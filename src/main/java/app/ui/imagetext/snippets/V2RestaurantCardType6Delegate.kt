/*
 * Creates and rebinds ZV2RestaurantCardType6 restaurant cards. createViewHolder wraps each card in
 * a WindowAwareViewHolder built with the card's own windowAwareVHImpl. rebindView walks the
 * partial-update payloads in order. Lifecycle states and visibility payloads pause or resume card
 * animations under separate keys. Toggle payloads are applied to the card, and tip payloads run a
 * toast action on the card's container. Visibility payloads also start or stop the carousel's
 * auto-scroll.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.snippet.callbacks.BaseCallback
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType6
import app.rv.toast.ToastType2ActionKit as TipHelper
import app.rv.toast.callback.ToastType2ActionCallback as TipCallback
import f.b.a.b.a.a.r.bind.BaseRvItemDelegate
import lib.ui.base.rv.bind.WindowAwareViewHolder
import com.zomato.ui.atomiclib.data.ToastActionPayload as TogglePayloadWithTip
import ui.toggle.TogglePayload

/**
 * interaction is set on every card, and it receives tip actions when it also implements the tip
 * callback.
 */
class V2RestaurantCardType6Delegate(
    val interaction: BaseCallback,
    enableAutoScroll: Boolean = false
) : BaseRvItemDelegate<V2RestaurantCardDataType6>(
    V2RestaurantCardDataType6::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = ZV2RestaurantCardType6(context).apply {
            setInteraction(this@V2RestaurantCardType6Delegate.interaction)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return WindowAwareViewHolder(view, view, view.windowAwareVHImpl)
    }

    override fun rebindView(
        data: V2RestaurantCardDataType6,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val restaurantCardData = data as V2RestaurantCardDataType6
        // This cast holds because createViewHolder only makes WindowAwareViewHolder instances.
        val viewHolder = holder as WindowAwareViewHolder<*>?
        super.rebindView(restaurantCardData, viewHolder, payloads)
        // A payload of any other type matches neither when block and changes nothing.
        payloads.forEach {
            (viewHolder?.itemView as? ZV2RestaurantCardType6)?.apply {
                val v2RestaurantCardData = this
                // Each pause or resume call carries a string key that names its source, so
                // lifecycle and visibility use different keys.
                val animationPauserListener = v2RestaurantCardData.animationPauserListener
                // Pause or resume the card animations for lifecycle and visibility changes
                when (it) {
                    is Lifecycle.State -> {
                        // RESUMED resumes and STARTED pauses. CREATED, INITIALIZED and DESTROYED
                        // match neither branch, so a move to one of those states leaves the
                        // animation as it was.
                        if (it.isAtLeast(Lifecycle.State.RESUMED)) {
                            animationPauserListener.resumeAnimation("animation_pauser_lifecycle")
                            // The lifecycle key is removed from, or added to, the item's
                            // animationPauserSet so the data follows the lifecycle pause. The
                            // visibility key is never stored there.
                            restaurantCardData.baseAnimData?.animationPauserSet?.remove(
                                "animation_pauser_lifecycle"
                            )
                        } else if (it.isAtLeast(Lifecycle.State.STARTED)) {
                            animationPauserListener.pauseAnimation("animation_pauser_lifecycle")
                            restaurantCardData.baseAnimData?.animationPauserSet?.add(
                                "animation_pauser_lifecycle"
                            )
                        }
                    }

                    is CompletelyVisiblePayload -> {
                        // The second when block handles this same payload again to drive
                        // auto-scroll.
                        if (it.visible) {
                            animationPauserListener.resumeAnimation("animation_pauser_completely_visible")
                        } else {
                            animationPauserListener.pauseAnimation("animation_pauser_completely_visible")
                        }
                    }
                }

                when (it) {
                    is TogglePayload -> {
                        applyPayload(it)
                    }

                    is TogglePayloadWithTip -> {
                        // The interaction is cast to the tip callback, and null is passed when it
                        // does not implement it.
                        TipHelper.performAction(
                            findViewById<ConstraintLayout>(R.id.container),
                            it.data,
                            this@V2RestaurantCardType6Delegate.interaction as? TipCallback?
                        )
                    }

                    is CompletelyVisiblePayload -> {
                        val isCompletelyVisible = it.visible
                        // Auto-scroll is changed only when scrolling is enabled and visibility
                        // differs from the stored flag. With scrolling off the carousel is stopped;
                        // a repeated payload with the same visibility leaves the auto-scroll alone.
                        if (cardData?.enableScrolling == true && (cardData
                                ?.carouselData?.shouldAutoScroll != isCompletelyVisible)
                        ) {
                            // The flag is stored first, so a later payload with the same
                            // visibility fails the inequality check. For example, with the flag
                            // false and visible true, the flag becomes true and the scroll is
                            // cancelled and then restarted. If visible false follows, the flag
                            // becomes false and the scroll is only cancelled.
                            cardData?.carouselData?.shouldAutoScroll = isCompletelyVisible
                            carouselGallery?.cancelAutoScroll()
                            if (isCompletelyVisible) {
                                carouselGallery?.startAutoScroll()
                            }
                        } else if (cardData?.enableScrolling != true) {
                            // This branch runs whenever enableScrolling is false or null, whatever
                            // the visibility.
                            stopCarousel()
                        }
                    }
                }
            }
        }
    }
}
