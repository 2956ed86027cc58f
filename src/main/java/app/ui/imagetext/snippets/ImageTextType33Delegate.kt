/*
 * Binds ImageTextSnippetDataType33 items to ZImageTextSnippetType33 views and sends their taps to
 * an ImageTextType33Listener. createViewHolder only sets the view's width. bindView runs the base
 * binding and then attaches click listeners again on every bind, so the callbacks on a recycled
 * view capture the item it currently shows. A tap on the row opens the item's deeplink when its
 * click action carries one, and otherwise reports a click on the item.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.imagetext.type33.ImageTextType33Listener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class ImageTextType33Delegate(
    val interaction: ImageTextType33Listener,
    viewWidth: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType33>(ImageTextSnippetDataType33::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = ZImageTextSnippetType33(context)
        view.setSnippetWidth(R.dimen.items_per_screen_image_text_type_33, viewWidth)
        return BaseViewHolder(view, view)
    }

    /**
     * Casts the holder to BaseViewHolder and forwards to the typed overload below.
     */
    override fun bindView(
        vi: ImageTextSnippetDataType33,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        bindView(
            vi as ImageTextSnippetDataType33,
            viewHolder as BaseViewHolder<ImageTextSnippetDataType33>?
        )
    }

    fun bindView(
        item: ImageTextSnippetDataType33,
        viewHolder: BaseViewHolder<ImageTextSnippetDataType33>?
    ) {
        // The base binding runs before any listener is attached.
        super.bindView(item, viewHolder)
        val clickAction = item.clickAction
        // dl is null when there is no click action or when its actionData is not a
        // DeeplinkActionData.
        val dl = clickAction?.actionData as? DeeplinkActionData
        (viewHolder?.itemView as? ZImageTextSnippetType33)?.findViewById<ZIconFontTextView>(R.id.cancel)?.setOnClickListener {
            interaction.onImageTextSnippetType33Clicked(item)
        }
        (viewHolder?.itemView as? ZImageTextSnippetType33)?.findViewById<ZIconFontTextView>(R.id.cancel)?.setOnClickListener { interaction.onImageTextSnippetType33CrossButtonClicked(item) }

        // For example, a click action holding DeeplinkActionData with url u calls fireDeeplink(u).
        // With no click action, the elvis branch calls onImageTextSnippetType33Clicked(item).
        viewHolder?.itemView?.setOnClickListener {
            dl?.let {
                interaction.fireDeeplink(it.url)
            } ?: interaction.onImageTextSnippetType33Clicked(item)
        }
    }
}
