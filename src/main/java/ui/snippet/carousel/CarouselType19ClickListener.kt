package ui.snippet.carousel

import android.view.View

/** A tap on a type-19 page of the carousel: reported to the adapter's gallery listener with the page's item. */
class CarouselType19ClickListener(
    private val adapter: CarouselPagerAdapter,
    private val item: CarouselItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.galleryListener?.onCarouselGalleryItemClicked(item)
    }
}
