package app.imagetext.v2type57

import app.core.ui.atoms.tracking.TrackingProvider
import app.snippet.callbacks.RestaurantClickCallback
import app.ui.json.holder.JsonHolder
import app.ui.tracking.events.trackClick
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import ui.snippet.carousel.CarouselItem

/**
 * The media carousel's callbacks for an image-text type-57 snippet: a touch stops the carousel's
 * scrolling, and a tap on a media item opens the snippet through its restaurant click callback with
 * that item's click action (tracked as a click). The other callbacks do nothing here.
 */
class CarouselGalleryInteraction(private val snippet: CarouselMediaSnippet) :
    CarouselGalleryView.CarouselGalleryInteraction {

    override fun onToggleInteracted(zToggleInteractionData: ToggleButtonData, id: String) {}

    override fun onCarouselTouch() {
        snippet.snippetData?.enableScrolling = false
    }

    override fun onCarouselGalleryItemClicked(carouselItem: CarouselItem?) {
        val data = snippet.snippetData
        data?.carouselData?.shouldAutoScroll = false
        data?.enableScrolling = false
        val mediaItem = data?.mediaCarousel?.getOrNull(snippet.getCurrentIndex())
        (snippet.interactionListener as? RestaurantClickCallback)?.onRestaurantClick(
            data,
            mediaItem?.clickAction,
            data?.secondaryClickAction
        )
        JsonHolder.helper?.getTracker()?.trackClick(mediaItem)
    }

    override fun onCarouselBottomRightTagClicked(
        clickAction: ActionItemData?,
        stories: ZCarouselGalleryRvData?,
        tag: TrackingProvider?
    ) {}

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, stories: ZCarouselGalleryRvData?) {}

    override fun onCarouselGalleryItemActionButtonClicked(clickAction: ActionItemData?, universalRvData: UniversalRvData?) {}

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, shouldAutoScroll: Boolean?) {}
}
