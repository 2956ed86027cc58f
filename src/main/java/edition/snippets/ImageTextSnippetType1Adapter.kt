/*
 * Renders EditionImageTextSnippetType1Data items in a RecyclerView. createViewHolder inflates the
 * snippet layout, sizes it from itemsPerScreen and wraps it in an ImageTextSnippetType1ViewHolder.
 * bindView casts the generic item and holder back to those types and fills the image size, image,
 * texts and background. Each of these properties is written whether or not the item has a value
 * for it, so a recycled holder never keeps the previous item's values.
 */
package edition.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType1Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadii
import com.zomato.ui.atomiclib.utils.setTextData
import app.edition.overlay.EditionOverlayUtils
import edition.viewholders.ImageTextSnippetType1ViewHolder

class ImageTextSnippetType1Adapter(val itemsPerScreen: Int = 1) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionImageTextSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_edition_snippet_type_1,
            parent,
            false
        )
        // The dimension and itemsPerScreen are applied right after inflation, before the holder
        // exists, so every holder starts with those layout params.
        view.applyParamsForNumberOfItems(
            R.dimen.edition_items_per_screen_image_text,
            itemsPerScreen
        )
        return ImageTextSnippetType1ViewHolder(view)
    }

    override fun bindView(item: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        // Both casts throw ClassCastException on another type; the holder cast allows null, which
        // the check below handles after the base bindView has run.
        item as EditionImageTextSnippetType1Data
        viewHolder as ImageTextSnippetType1ViewHolder?
        super.bindView(item, viewHolder)
        if (viewHolder != null) {
            // The height is used as raw pixels after toInt(), so 120.7 gives 120 px; with no image
            // data or no height, the image wraps its content.
            val imageWidthHeight = item.imageData?.height
            if (imageWidthHeight != null) {
                val height = imageWidthHeight
                viewHolder.image.layoutParams.height = height.toInt()
            } else {
                viewHolder.image.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            val imageWidth = item.imageData?.width
            if (imageWidth != null) {
                val width = imageWidth
                viewHolder.image.layoutParams.width = width.toInt()
            } else {
                // Without a width, the image takes the events_image_width dimension rather than
                // wrapping.
                viewHolder.image.layoutParams.width =
                    viewHolder.root.context.resources.getDimensionPixelSize(
                        R.dimen.events_image_width
                    )
            }

            viewHolder.image.setImageData(item.imageData)
            viewHolder.title.setTextData(ZTextData.Companion.create(13, item.titleData))
            viewHolder.subtitle.setTextData(
                ZTextData.Companion.create(
                    13,
                    item.subTitleData
                )
            )
            // A colour that getColorFromData cannot resolve falls back to white, and the radii
            // come from the item's corner model and the holder's corner view.
            item.backgroundColor?.let { bgColor ->
                viewHolder.root.setBackgroundWithCornerRadii(
                    viewHolder.root.context.getColorFromData(bgColor)
                        ?: ContextCompat.getColor(viewHolder.root.context, R.color.color_white),
                    EditionOverlayUtils.buildCornerRadii(item.cornerRadiusModel, viewHolder.cornerView)
                )
            } ?: kotlin.run {
                // Clearing the background stops a reused holder from showing the last item's
                // colour.
                viewHolder.root.background = null
            }
        }
    }
}
