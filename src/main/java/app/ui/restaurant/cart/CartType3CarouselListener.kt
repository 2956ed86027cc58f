/*
 * Handles carousel gallery events for a cart-style restaurant card. Touching or clicking the
 * carousel turns off scrolling on the card's current data. A click also looks up the carousel item
 * at the card's normalised index and passes the card data, that item's click action and the
 * secondary click action to the card's interaction when it is a RestaurantClickCallback. It then
 * records the click with the tracker. All other callbacks do nothing.
 */
package app.ui.restaurant.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView.CarouselGalleryInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2RestaurantCartType3
import app.ui.json.holder.JsonHolder
import ui.snippet.carousel.CarouselItem
import app.snippet.callbacks.RestaurantClickCallback
import app.auth.social.getItemOrNull
import app.ui.tracking.events.trackClick
import app.core.ui.atoms.tracking.TrackingProvider

class CartType3CarouselListener(private val cardView: ZV2RestaurantCartType3) : CarouselGalleryInteraction {

    override fun onToggleInteracted(toggleData: ToggleButtonData, sourceId: String) {}

    override fun

            onCarouselTouch() {
        // If the card has no current data, the safe call skips this and nothing changes.
        cardView.currentData?.enableScrolling = false
    }

    override fun onCarouselGalleryItemClicked(item: CarouselItem?) {
        // Posting puts the pressed state on the view's message queue, so it is applied after the
        // current click handling returns.
        cardView.post {
            cardView.isPressed = true
        }
        // Auto-scroll and manual scrolling are both switched off before the callback runs, so the
        // carousel stays on the item that was clicked.
        cardView.currentData?.carouselData?.shouldAutoScroll = false
        cardView.currentData?.enableScrolling = false

        // The carousel item is chosen with the card's normalised index rather than the item passed
        // into this method.
        val normalisedSelection = cardView.getNormalisedCurrentIndex()

        val clickedMediaCarouselItem =
            cardView.currentData?.mediaCarousel?.let {
                it.getItemOrNull(normalisedSelection)
            }

        (cardView.interaction as? RestaurantClickCallback)?.onRestaurantClick(
            cardView.currentData,
            clickedMediaCarouselItem?.clickAction,
            cardView.currentData?.secondaryClickAction
        )
        // The tracker is reached only when both the helper and the tracker exist, and it may be
        // given a null item.
        JsonHolder.helper?.getTracker()?.let {
            it.trackClick(clickedMediaCarouselItem)
        }
    }

    override fun onCarouselBottomRightTagClicked(
        item: ActionItemData?,
        carouselGalleryData: ZCarouselGalleryRvData?,
        trackingService: TrackingProvider?
    ) {
    }

    override fun onCarouselGalleryViewed(carouselGalleryData: ZCarouselGalleryRvData?) {}

    override fun onCarouselCloseIconClicked(
        carouselItemData: ActionItemData?,
        carouselGalleryData: ZCarouselGalleryRvData?
    ) {
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        clickAction: ActionItemData?,
        carouselData: UniversalRvData?
    ) {
    }

    override fun updateCarousalGalleryCurrentItemId(currentPageId: String?, shouldScrollToBeginning: Boolean?) {}

}
