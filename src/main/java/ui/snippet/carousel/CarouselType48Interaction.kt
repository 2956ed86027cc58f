package ui.snippet.carousel

import android.view.ViewGroup
import app.ui.lib.sushi.organisms.snippets.views.type48.ImageTextSnippetType48View
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48

/**
 * A tap on a type-48 page of the carousel: the gallery's listener is told which carousel item was
 * tapped, as for the other page types.
 */
class CarouselType48Interaction(
    private val adapter: CarouselPagerAdapter,
    private val container: ViewGroup,
    private val item: CarouselItem,
    private val data: ImageTextSnippetDataType48
) : ImageTextSnippetType48View.Interaction {
    override fun onImageTextType48Clicked(data: ImageTextSnippetDataType48?) {
        adapter.galleryListener?.onCarouselGalleryItemClicked(item)
    }
}
