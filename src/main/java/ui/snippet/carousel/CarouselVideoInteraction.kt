package ui.snippet.carousel

import android.view.ViewGroup
import app.snippet.callbacks.ToggleCallback
import app.ui.snippet.imagetext.type37.ImageTextSnippetType37View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37

/**
 * Taps on a type-37 page of the carousel, passed on to the adapter's gallery listener: the page
 * itself as an item click, its buttons as action-button clicks with their click action, and its
 * toggle to the listener when it also handles toggles (the toggle then counts as done).
 */
class CarouselVideoInteraction(
    private val adapter: CarouselPagerAdapter,
    private val container: ViewGroup,
    private val data: ImageTextSnippetDataType37,
    private val item: CarouselItem
) : ImageTextSnippetType37View.InteractionListener {

    override fun onSnippetType37Clicked(action: ActionItemData?, data: ImageTextSnippetDataType37) {
        adapter.galleryListener?.onCarouselGalleryItemClicked(item)
    }

    override fun onSnippetType37RightButtonClicked(action: ActionItemData?, data: ImageTextSnippetDataType37) {
        adapter.galleryListener?.onCarouselGalleryItemActionButtonClicked(action, data)
    }

    override fun onSnippetType37ToggleButtonClicked(toggleButtonData: ToggleButtonData?, callback: (Boolean) -> Unit) {
        if (toggleButtonData == null) return
        val toggleCallback = adapter.galleryListener as? ToggleCallback ?: return
        toggleCallback.onToggleInteracted(toggleButtonData, toggleButtonData.uniqueId)
        callback(true)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        adapter.galleryListener?.onCarouselGalleryItemActionButtonClicked(data.bottomButton?.clickAction, data)
    }
}
