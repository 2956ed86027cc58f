/*
 * Defines the header row of a collection page and a renderer that builds its views in code and
 * binds them. createViewHolder lays out a padded vertical column with an image above three text
 * views. bindView fills them from the data and hides the image when it has no URL.
 */
package shared.app.main.collections.details.snippets

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setImageData
import f.b.a.b.a.a.r.bind.RvRenderer
import app.snippet.callbacks.BaseCallback

/** The top of a collection page: its picture, name, what it holds (the places' count) and its description. */
data class CollectionHeaderData(
    val image: ImageData?,
    val title: TextData?,
    val subtitle: TextData?,
    val description: TextData?
) : UniversalRvData

/** Draws a collection's [CollectionHeaderData] across the whole list width. */
class CollectionHeaderDelegate(private val callback: BaseCallback) :
    RvRenderer<CollectionHeaderData, CollectionHeaderDelegate.ViewHolder>(CollectionHeaderData::class.java) {

    class ViewHolder(
        root: LinearLayout,
        val image: ZRoundedImageView,
        val title: ZTextView,
        val subtitle: ZTextView,
        val description: ZTextView
    ) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        /**
         * This is 16dp in pixels, truncated. At density 2.5 it is 40px, which gives 40px at the
         * top and sides and 20px at the bottom.
         */
        val padding = (context.resources.displayMetrics.density * 16).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val image = ZRoundedImageView(context)
        /**
         * The image is full width and ten times the padding high, about 160dp; at density 2.5 that
         * is 400px.
         */
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 10))
        val title = ZTextView(context)
        val subtitle = ZTextView(context)
        val description = ZTextView(context)
        root.addView(title)
        root.addView(subtitle)
        root.addView(description)
        return ViewHolder(root, image, title, subtitle, description)
    }

    override fun bindView(item: CollectionHeaderData, holder: ViewHolder?) {
        // A null holder binds nothing.
        holder ?: return
        holder.image.setImageData(item.image)
        // GONE rather than INVISIBLE, so a header without a picture leaves no blank gap; a null or
        // blank URL counts as no picture.
        holder.image.visibility = if (item.image?.url.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
        // The title gets one style code, while the subtitle and description share another, so
        // those two lines are styled alike.
        holder.title.bindTextData(ZTextData.create(39, item.title))
        holder.subtitle.bindTextData(ZTextData.create(13, item.subtitle))
        holder.description.bindTextData(ZTextData.create(13, item.description))
    }
}
