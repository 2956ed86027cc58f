/*
 * Renders LocalImageItemData rows in a RecyclerView. createViewHolder inflates
 * pager_image_preview_fragment into an ImagePreviewViewHolder, and bindView loads the item's local
 * image URI into that holder's ImageView.
 */
package app.chat.imagepreview

import android.view.LayoutInflater
import android.view.ViewGroup
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.data.LocalImageItemData
import com.zomato.zimageloader.ZImageLoader

class LocalImagePreviewBinder : RvRenderer<LocalImageItemData, ImagePreviewViewHolder>(LocalImageItemData::class.java) {
    override fun bindView(item: LocalImageItemData,
                            holder: ImagePreviewViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // No image is loaded when the holder is null.
            ZImageLoader.loadImage(imageView, null, item.localImageUri, 5)
        }
    }
    override fun createViewHolder(parent: ViewGroup): ImagePreviewViewHolder {
        // attachToRoot is false, so the RecyclerView adds the row to parent itself.
        return ImagePreviewViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.pager_image_preview_fragment, parent, false))
    }
}
