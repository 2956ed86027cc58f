/*
 * Renders an image-text type-31 snippet as a vertical card built in code: a LinearLayout root
 * holding an image, a title, a subtitle and a button. createViewHolder makes the root, and the
 * Holder adds the four child views once. bindView then fills them from the item on each bind and
 * sends taps on the card and on the button to the listener.
 */
package shared.app.ui.lib.universal.rv.renderers

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Image-text type 31: the image over the title, the subtitle and the button, on the snippet's
 * background colour. A tap on the card or its button goes to [listener].
 */
class ImageTextType31Renderer(
    private val listener: ImageTextType31Listener?
) : RvRenderer<ImageTextSnippetDataType31, ImageTextType31Renderer.Holder>(ImageTextSnippetDataType31::class.java) {

    /**
     * The views are made and added in init in the order image, title, subtitle, button, which is
     * their top-to-bottom order on screen.
     */
    class Holder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val image = ImageView(root.context)
        val title = ZTextView(root.context)
        val subtitle = ZTextView(root.context)
        val button = ZButton(root.context)

        init {
            root.orientation = LinearLayout.VERTICAL
            // Only the image gets explicit params, matching the root's width; the other three take
            // the layout's default params.
            root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(title)
            root.addView(subtitle)
            root.addView(button)
        }
    }

    override fun createViewHolder(parent: ViewGroup): Holder {
        val root = LinearLayout(parent.context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(root)
    }

    override fun bindView(item: ImageTextSnippetDataType31, holder: Holder?) {
        holder ?: return
        // With no image data the image is GONE, so a card without one leaves no space for it;
        // loadImageData is still called with the null value.
        holder.image.visibility = if (item.imageData == null) android.view.View.GONE else android.view.View.VISIBLE
        holder.image.loadImageData(item.imageData)
        holder.title.setTextData(item.titleData)
        holder.subtitle.setTextData(item.subtitleData)
        holder.button.setButtonData(item.buttonData)
        // A colour that doesn't resolve falls back to 0, a fully transparent background.
        holder.root.setBackgroundColor(holder.root.context.getColorFromData(item.bgColor) ?: 0)
        // Both listeners are set again on every bind with the current item, because holders are
        // reused for other items; with no listener the taps do nothing.
        holder.root.setOnClickListener { listener?.onImageTextType31Click(item) }
        holder.button.setOnClickListener { listener?.onImageTextType31Click(item) }
    }
}
