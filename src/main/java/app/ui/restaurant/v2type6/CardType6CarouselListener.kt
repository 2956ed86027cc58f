/*
 * Handles carousel gallery events for a type 6 restaurant card. A click stops the carousel and
 * picks the item at the card's normalised index from the media carousel items. It then passes the
 * card data, that item's click action and the card's secondary click action to the card's
 * ActionListener, and records the click with the tracker. A touch only turns off scrolling on the
 * card data. All other callbacks are empty.
 */
package app.ui.restaurant.v2type6

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView.CarouselGalleryInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType6
import ui.snippet.carousel.CarouselItem
import app.auth.social.getItemOrNull
import app.ui.tracking.events.trackClick as trackAction
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.json.holder.JsonHolder

class CardType6CarouselListener(private val cardView: ZV2RestaurantCardType6) : CarouselGalleryInteraction {

    override fun onCarouselGalleryItemClicked(item: CarouselItem?) {
        cardView.post {
            cardView.isPressed = true
        }
        // The carousel is stopped before the index is read, so the item looked up is the one that
        // was clicked.
        cardView.stopCarousel()
        val normalisedSelection = cardView.normalisedCurrentIndex()
        val clickedMediaCarouselItem =
            cardView.cardData?.mediaContainer?.mediaCarousel?.carouselItems?.let {
                it.getItemOrNull(normalisedSelection)
            }
        (cardView.interaction as? ZV2RestaurantCardType6.ActionListener)?.onZV2ResCardType6Clicked(
            cardView.cardData,
            clickedMediaCarouselItem?.clickAction,
            cardView.cardData?.secondaryClickAction
        )
        // Tracking runs only when the helper and the tracker both exist, and it may record a null
        // item.
        JsonHolder.helper?.getTracker()?.let {
            it.trackAction(clickedMediaCarouselItem)
        }
    }

    override fun onToggleInteracted(toggleData: ToggleButtonData, sourceId: String) {}

    override fun
            /**
             * Only the scrolling flag changes here; auto-scroll stays as it is until a click stops
             * the carousel.
             */
            onCarouselTouch() {
        cardView.cardData?.enableScrolling = false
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
