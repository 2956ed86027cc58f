/*
 * View holder that places and loads one rounded image inside a frame container. setData builds the
 * image's layout params from the item's size types, optional fixed size, margins and gravity, and
 * sizes the container to match. It then applies padding and the container background, and starts
 * the image load last.
 */
package f.b.a.b.a.a.r.render

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.zimageloader.ZImageLoader
import android.view.View
import app.ui.rv.DataSettable

class ZImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DataSettable<ZImageViewItemRendererData?> {

    val imageView: ZRoundedImageView = itemView.findViewById(R.id.zImage)
    val container: FrameLayout = itemView.findViewById(R.id.zImageContainer)

    /**
     * Replaces the container's layout params with the given width and a WRAP_CONTENT height.
     * Nothing happens if the container is not found.
     */
    fun setContainerWidth(width: Int) {
        itemView.findViewById<FrameLayout>(R.id.zImageContainer)?.let { ch ->
            ch.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun setData(data: ZImageViewItemRendererData?) {
        data?.let {
            with(imageView) {
                val imageViewData = it.zImageViewItemData
                val params: FrameLayout.LayoutParams =
                    FrameLayout.LayoutParams(imageViewData.widthType ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                        imageViewData.heightType ?: ViewGroup.LayoutParams.WRAP_CONTENT)

                params.bottomMargin = context.getPixelOffset(it.zImageViewItemData.layoutConfigData.marginBottom)
                params.topMargin = context.getPixelOffset(it.zImageViewItemData.layoutConfigData.marginTop)
                params.marginStart = context.getPixelOffset(it.zImageViewItemData.layoutConfigData.marginStart)
                params.marginEnd = context.getPixelOffset(it.zImageViewItemData.layoutConfigData.marginEnd)
                // The fixed size overrides the size types only when both values are nonzero. For
                // example, width 120 with height 0 keeps the types.
                if (imageViewData.width != 0 && imageViewData.height != 0) {
                    params.width = imageViewData.width
                    params.height = imageViewData.height
                }
                // An explicit parent width wins. Otherwise a CENTER layout gravity stretches the
                // container to MATCH_PARENT so the image has room to be centered, and any other
                // gravity wraps the container.
                imageViewData.parentWidthType?.let {
                   setContainerWidth(it)
                } ?: run {
                    if (imageViewData.layoutConfigData.layoutGravity == Gravity.CENTER ) {
                        setContainerWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    } else
                    setContainerWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                params.gravity = imageViewData.layoutConfigData.layoutGravity
                layoutParams = params

                setPaddingRelative(context.getPixelOffset(it.zImageViewItemData.layoutConfigData.paddingStart),
                    context.getPixelOffset(it.zImageViewItemData.layoutConfigData.paddingTop),
                    context.getPixelOffset(it.zImageViewItemData.layoutConfigData.paddingEnd),
                    context.getPixelOffset(it.zImageViewItemData.layoutConfigData.paddingBottom))

                // The background color goes on the container, not on the image.
                container.setBackgroundColor(ZColorData.create(it.zImageViewItemData.bgColor).getColor(itemView.context))

                // Loading starts only after the size, gravity and padding have been applied.
                ZImageLoader.loadImage(this, imageViewData.imageURL)
            }
        }
    }
}
