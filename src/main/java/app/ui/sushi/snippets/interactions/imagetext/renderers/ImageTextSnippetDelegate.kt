/*
 * Renders image-text rows in a RecyclerView. createViewHolder builds a horizontal row holding an
 * image and a vertical column of title over subtitle. bindView fills these from the item's image,
 * title, subtitle and background colour, then sets the row's click. Every bind sets each view and
 * the listener again, so a recycled holder shows and reports only its current item.
 */
package app.ui.sushi.snippets.interactions.imagetext.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.imagetext.snippets.SnippetInteraction
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Image-text type 30 rows: the image on the left, title and subtitle beside it, on the item's
 * background colour; a tap goes to [interaction] with the row's data.
 */
class ImageTextSnippetDelegate(private val interaction: SnippetInteraction?) :
    RvRenderer<ImageTextSnippetDataType30, ImageTextSnippetDelegate.ViewHolder>(ImageTextSnippetDataType30::class.java) {

    class ViewHolder(
        val root: LinearLayout,
        val image: ZRoundedImageView,
        val title: ZTextView,
        val subtitle: ZTextView
    ) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.HORIZONTAL
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val image = ZRoundedImageView(context)
        root.addView(image)
        val texts = LinearLayout(context)
        texts.orientation = LinearLayout.VERTICAL
        val title = ZTextView(context)
        val subtitle = ZTextView(context)
        texts.addView(title)
        texts.addView(subtitle)
        /**
         * Width 0 with weight 1 gives the text column all the width left after the image, so long
         * texts wrap beside the image instead of pushing it out of the row.
         */
        root.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return ViewHolder(root, image, title, subtitle)
    }

    override fun bindView(item: ImageTextSnippetDataType30, holder: ViewHolder?) {
        holder ?: return
        holder.image.setImageData(item.imageData)
        holder.title.setTextData(item.titleData)
        holder.subtitle.setTextData(item.subtitleData)
        // 0 is a fully transparent colour, used when the background colour data doesn't resolve.
        // This means a recycled row still loses an earlier item's background.
        holder.root.setBackgroundColor(holder.root.context.getColorFromData(item.bgColor) ?: 0)
        // The lambda captures the item of this bind, so a tap reports the item bound last, not an
        // earlier one.
        holder.root.setOnClickListener { interaction?.onImageTextType30Click(item) }
    }
}
