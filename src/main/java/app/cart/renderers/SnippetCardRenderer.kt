package app.cart.renderers

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A snippet card of the menu and cart lists for snippet types the tree has no view of its own for:
 * the item's image (if any) above its title and subtitle; a tap hands the item's click action to
 * [interaction] when it is a page's snippet provider. The texts, image and action are read through
 * the given readers; by default through the holder interfaces the item implements.
 */
open class SnippetCardRenderer<T : UniversalRvData>(
    type: Class<T>,
    private val interaction: Any? = null,
    val viewWidth: Int = 1,
    private val title: (T) -> TextData? = { (it as? TitleDataHolder)?.titleData ?: (it as? TitleSubtitleHolder)?.titleData },
    private val subtitle: (T) -> TextData? = { (it as? SubtitleDataHolder)?.subtitleData ?: (it as? TitleSubtitleHolder)?.subtitleData },
    private val image: (T) -> ImageData? = { (it as? ImageDataHolder)?.imageData },
    private val clickAction: (T) -> ActionItemData? = { (it as? ClickActionHolder)?.clickAction }
) : RvRenderer<T, SnippetCardRenderer.ViewHolder>(type) {

    class ViewHolder(val card: LinearLayout, val image: ImageView, val title: ZTextView, val subtitle: ZTextView) :
        RecyclerView.ViewHolder(card)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                if (viewWidth == 0) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val image = ImageView(context)
        val title = ZTextView(context)
        val subtitle = ZTextView(context)
        card.addView(image)
        card.addView(title)
        card.addView(subtitle)
        return ViewHolder(card, image, title, subtitle)
    }

    override fun bindView(item: T, holder: ViewHolder?) {
        holder ?: return
        holder.title.setTextData(title(item))
        holder.subtitle.setTextData(subtitle(item))
        val imageData = image(item)
        holder.image.visibility = if (imageData == null) android.view.View.GONE else android.view.View.VISIBLE
        holder.image.setImageData(imageData)
        val action = clickAction(item)
        val provider = interaction as? BaseSnippetInteractionProvider
        if (action != null && provider != null) {
            holder.card.setOnClickListener { provider.handleClickActionEvent(action, null, null) }
        } else {
            holder.card.setOnClickListener(null)
        }
    }
}
