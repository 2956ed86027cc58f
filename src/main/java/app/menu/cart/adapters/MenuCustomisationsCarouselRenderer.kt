/*
 * Renders a photo carousel row for menu customisations. createViewHolder inflates the restaurant
 * photos binding, sizes it, wraps it in a PageSelectorViewHolder with the given listener and
 * registers a CarouselPageChangeListener on the pager. bindView then pushes the row's current
 * position into the CarouselItemModel, turns off auto scroll, binds that model and links the page
 * indicator to the pager. Every row bound by one renderer shares the same model instance.
 */
package app.menu.cart.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.menu.filter.CarouselPageChangeListener
import app.menu.filter.PageSelectorViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import app.common.ui.snippets.carousel.CarouselItemModel
import app.ui.kit.widgets.databinding.RestaurantPhotosBinding

/**
 * When viewModel is null, the position and auto scroll calls are skipped and no model is bound.
 */
class MenuCustomisationsCarouselRenderer(
    private val interaction: PageSelectorViewHolder.PageSelectorListener,
    private val viewModel: CarouselItemModel?
) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(MenuCustomisationsCarouselData::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val carouselData = data as MenuCustomisationsCarouselData
        val titleHolder = holder as PageSelectorViewHolder?
        super.bindView(carouselData, titleHolder)
        // Nothing is bound when the holder is null.
        titleHolder?.let { viewHolder ->
            viewModel?.setCurrentPosition(carouselData.currentPosition)
            viewModel?.setAutoScroll(false)
            if (viewModel != null) {
                viewHolder.binding.setViewmodel(viewModel)
            }
            with(viewHolder.binding) {
                root.visibility = View.VISIBLE
                // The indicator is linked to the pager again on each bind.
                pageIndicator.setViewPager(viewpagerPhotos)
            }

        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // run returns the holder after setting the root to full width and wrap-content height; the
        // height cap uses integer maths, so a 2001 px screen gives 800 px.
        return RestaurantPhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Cap the photo container at 40% of the screen height
            photosContainerParent.maxHeight = ViewUtils.getScreenHeight() * 40 / 100
            // The page listener is built from the new holder, so it can only be added once the
            // holder exists.
            PageSelectorViewHolder(this, interaction).also { viewHolder ->
                viewpagerPhotos.addOnPageChangeListener(CarouselPageChangeListener(viewHolder))
            }
        }
    }
}
