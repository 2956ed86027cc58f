package app.menucart.callbacks

import app.menucart.rv.renderers.CustomisationImageRenderer
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity

/** A tap on the item's media in the customisation sheet opens the photo gallery at that photo. */
class ImageClickAction(private val fragment: MenuCustomizationFragment) : CustomisationImageRenderer.ImageClickListener {
    override fun onImageClicked(entities: List<CarouselViewEntity>, position: Int) {
        fragment.viewModel?.showPhotos(entities, position)
    }
}
