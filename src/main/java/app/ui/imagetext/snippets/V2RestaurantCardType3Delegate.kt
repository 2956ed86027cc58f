/*
 * Binds V2RestaurantCardDataType3 items to ZV2RestaurantCartType3 cards. When useCartRegistry is
 * true, a view can come from the shared CartType3Registry, whose clickCount this delegate
 * advances. rebindView reads each payload in turn. Lifecycle states and complete-visibility
 * payloads pause or resume the card's animations under separate keys. Toggle payloads update the
 * toggle selection, and toast payloads run ToastType2ActionKit on the card's container. Visibility
 * changes also restart the carousel auto-scroll when its flag flips.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import f.b.a.b.a.a.r.bind.BaseRvItemDelegate
import f.b.a.b.a.a.r.bind.BaseViewHolder as ItemViewHolder
import lib.ui.base.rv.bind.WindowAwareViewHolder
import com.zomato.ui.atomiclib.data.ToastActionPayload as ToastType2ActionPayload
import ui.toggle.TogglePayload as HelperPayload
import app.rv.toast.ToastType2ActionKit
import app.rv.toast.callback.ToastType2ActionCallback
import app.snippet.callbacks.BaseCallback
import app.ui.restaurant.cart.CartType3Registry
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2RestaurantCartType3

class V2RestaurantCardType3Delegate(
    val interaction: BaseCallback,
    val useCartRegistry: Boolean = false
) : BaseRvItemDelegate<V2RestaurantCardDataType3>(V2RestaurantCardDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Reuse the next pre-built card from the registry when one is left
        val cart = if (useCartRegistry) {
            // clickCount indexes the registry list and goes up only when a card is taken, so cards
            // are handed out in list order. For example, counts 0, 1 and 2 hand out the first
            // three cards. Once getOrNull gives null, a new view is built and the count stays put.
            val v = ListUtils.getOrNull(CartType3Registry.carts, CartType3Registry.clickCount)
            if (v != null) {
                CartType3Registry.clickCount++
                v
            } else null
        } else null

        val type3View = cart ?: ZV2RestaurantCartType3(parent.context)
        
        (type3View as ZV2RestaurantCartType3).findViewById<ZRoundedImageView>(R.id.image)
            ?.setAspectRatio(2f)
        type3View.setInteraction(interaction)

        type3View.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        
        // The holder is a WindowAwareViewHolder built with the card's getWindowAwareVHImpl(), not
        // the plain BaseViewHolder.
        return WindowAwareViewHolder(type3View, type3View, type3View.getWindowAwareVHImpl())
    }

    override fun rebindView(
        universalModelData: V2RestaurantCardDataType3,
        viewHolder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val rt3 = universalModelData as V2RestaurantCardDataType3
        val holder = viewHolder as ItemViewHolder<*>?
        super.rebindView(rt3, holder, payloads)
        for (o in payloads) {
            // Each payload is skipped when the holder is null or its itemView is not a
            // ZV2RestaurantCartType3.
            val restaurantCard = holder?.itemView as? ZV2RestaurantCartType3 ?: continue
            val pauser = restaurantCard.getAnimationPauserListener()
            // A state of RESUMED resumes the lifecycle key and removes it from the item's
            // animationPauserSet. STARTED pauses it and records it there. Lower states such as
            // CREATED or DESTROYED change nothing.
            if (o is Lifecycle.State) {
                if (o.isAtLeast(Lifecycle.State.RESUMED)) {
                    pauser?.resumeAnimation("animation_pauser_lifecycle")
                    val s = rt3.baseAnimData?.animationPauserSet
                    s?.remove("animation_pauser_lifecycle")
                } else if (o.isAtLeast(Lifecycle.State.STARTED)) {
                    pauser?.pauseAnimation("animation_pauser_lifecycle")
                    val s = rt3.baseAnimData?.animationPauserSet
                    s?.add("animation_pauser_lifecycle")
                }
            } else if (o is CompletelyVisiblePayload) {
                if (o.visible) {
                    pauser?.resumeAnimation("animation_pauser_completely_visible")
                } else {
                    pauser?.pauseAnimation("animation_pauser_completely_visible")
                }
            }
            
            // This second chain runs for the same payload, so a CompletelyVisiblePayload is
            // handled twice: once for animations above and once for the carousel below.
            if (o is HelperPayload) {
                restaurantCard.helper.updateToggleSelection(o)
            } else if (o is ToastType2ActionPayload) {
                // The callback is passed only when the interaction also implements
                // ToastType2ActionCallback; otherwise null is passed.
                ToastType2ActionKit.performAction(restaurantCard.findViewById<ConstraintLayout>(R.id.container), o.data, if (interaction is ToastType2ActionCallback) interaction as ToastType2ActionCallback else null)
            } else if (o is CompletelyVisiblePayload) {
                val isVisible = o.visible
                val data = restaurantCard.currentData
                // Runs only when scrolling is enabled and the flag differs from the visibility.
                // For example, flag true and visible false stores false and restarts, while true
                // and true does nothing. With null carouselData the comparison is still true, so
                // cancel and start run while nothing is stored.
                if (data?.enableScrolling == true &&
                        (restaurantCard.currentData?.carouselData?.shouldAutoScroll != isVisible)) {
                    restaurantCard.currentData?.carouselData?.shouldAutoScroll = isVisible
                    // Auto-scroll is cancelled before it is started again, so the gallery restarts
                    // after the new flag value is written.
                    restaurantCard.carouselGallery?.cancelAutoScroll()
                    restaurantCard.carouselGallery?.startAutoScroll()
                }
            }
        }
    }
}
