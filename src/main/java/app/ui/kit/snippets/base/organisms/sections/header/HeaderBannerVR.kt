package app.ui.kit.snippets.base.organisms.sections.header

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.ImageTitleHeaderData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders header banners (ImageTitleHeaderData): a full-width image with its title below; no image
 * hides the image. [interaction] (the list's provider) is only kept: the banner takes no taps.
 */
class HeaderBannerVR(val interaction: Any? = null) :
    RvRenderer<ImageTitleHeaderData, HeaderBannerVR.ViewHolder>(ImageTitleHeaderData::class.java) {

    class ViewHolder(root: View, val image: ImageView, val title: ZTextView) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val image = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adjustViewBounds = true
        }
        val title = ZTextView(context).apply {
            val pad = 16.dpToPxInt()
            setPadding(pad, pad / 2, pad, pad / 2)
        }
        root.addView(image)
        root.addView(title)
        return ViewHolder(root, image, title)
    }

    override fun bindView(item: ImageTitleHeaderData, holder: ViewHolder?) {
        holder ?: return
        holder.image.setImageData(item.imageData)
        holder.image.visibility = if (item.imageData == null) View.GONE else View.VISIBLE
        holder.title.setTextData(item.titleData)
    }
}
