/*
 * Builds and binds the tiles of the cover photo grid for the list's RvRenderer. createViewHolder
 * makes a bare image view for each tile, and bindView fills it from one ImageSelectionData: it
 * loads the url and marks whether that photo is the one in use.
 */
package com.application.zomato.user.cover.view

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.zomato.zimageloader.ZImageLoader
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * One tile of the cover photo grid: the photo, drawn faded unless it is the one in use; a tap
 * picks it through [viewModel].
 */
class CoverPhotoRenderer(private val viewModel: CoverPhotosViewModel?) :
    RvRenderer<ImageSelectionData, CoverPhotoRenderer.Holder>(ImageSelectionData::class.java) {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun createViewHolder(parent: ViewGroup): Holder {
        /**
         * The tile height is 120 dp turned into pixels, and the width fills its column; on a
         * screen of density 3 that is 3 × 120 = 360 px.
         */
        val size = (parent.resources.displayMetrics.density * 120).toInt()
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return Holder(image)
    }

    override fun bindView(item: ImageSelectionData, holder: Holder?) {
        // A null holder binds nothing.
        holder ?: return
        ZImageLoader.loadImage(holder.image, item.url)
        // Only isSet 1 counts as in use; any other value, such as 0, leaves the tile unselected at
        // alpha 0.6.
        holder.image.isSelected = item.isSet == 1
        holder.image.alpha = if (item.isSet == 1) 1f else 0.6f
        // The listener is set again on each bind, so a recycled tile always reports the item bound
        // to it now.
        holder.image.setOnClickListener { viewModel?.onImageSelected(item) }
    }
}
