package ui.snippet.carousel

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import imagetext.type16.ImageTextSnippetType16View

/**
 * Taps on a type-16 page of the carousel: reported to the adapter's gallery listener with the
 * page's item, like taps on the other page types.
 */
class CarouselPageListener(
    private val _adapter: CarouselPagerAdapter,
    private val _container: ViewGroup,
    private val _item: CarouselItem,
    private val _data: ImageTextSnippetDataType16
) : ImageTextSnippetType16View.Interaction {

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        _adapter.galleryListener?.onCarouselGalleryItemClicked(_item)
    }
}
