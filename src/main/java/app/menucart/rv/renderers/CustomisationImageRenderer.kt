/*
 * Shows one photo of the item's carousel in a full-width, centre-cropped ImageView. The photo is
 * the one at the carousel's current position, clamped to the list's bounds. A tap passes the whole
 * entity list and that same clamped position to the listener.
 */
package app.menucart.rv.renderers

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The item's media at the top of the sheet: the photo at the carousel's current position. A tap
 * hands the carousel's entries and that position to [listener] (to open the photo gallery).
 */
class CustomisationImageRenderer(
    private val listener: ImageClickListener?
) : RvRenderer<MenuCustomisationsCarouselData, CustomisationImageRenderer.ViewHolder>(MenuCustomisationsCarouselData::class.java) {

    interface ImageClickListener {
        fun onImageClicked(entities: List<CarouselViewEntity>, position: Int)
    }

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * adjustViewBounds lets the height follow the photo's aspect ratio within the full width.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.CENTER_CROP
        })

    override fun bindView(item: MenuCustomisationsCarouselData, holder: ViewHolder?) {
        holder ?: return
        // A null entity list is treated as empty.
        val entities = item.carouselData.carouselEntities ?: arrayListOf()
        // With 5 entities, a position of 7 becomes 4 and -1 becomes 0. An empty list gives the
        // range 0..0, so the position is 0.
        val position = item.currentPosition.coerceIn(0, maxOf(entities.size - 1, 0))
        val photo: ZPhotoDetails? = entities.getOrNull(position)?.photo
        // When there is no photo or no url, null is passed to setImageData.
        holder.image.setImageData(photo?.url?.let { ImageData(it) })
        holder.image.setOnClickListener {
            // With no entities a tap does nothing, so the listener is never given an empty list.
            if (entities.isNotEmpty()) listener?.onImageClicked(entities, position)
        }
    }
}
