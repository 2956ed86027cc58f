package app.ui.kit.snippets.interactions.common.renderers.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.ToggleHelper
import app.snippets.payloads.ImageTextType37Payloads
import app.ui.snippet.imagetext.type37.ImageTextSnippetType37View
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders ImageTextSnippetDataType37 rows in an ImageTextSnippetType37View whose taps go to
 * [interaction]. A Toggle.StateChange payload redraws only the vote toggle; with flip set, an
 * enabled toggle's selection is turned over first (a disabled one keeps its state).
 */
class ImageTextRenderer(private val interaction: ImageTextSnippetType37View.InteractionListener?) :
    BaseItemViewType<ImageTextSnippetDataType37>(ImageTextSnippetDataType37::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ImageTextSnippetType37View(parent.context)
        view.setInteraction(interaction)
        return BaseViewHolder<ImageTextSnippetDataType37?>(view, view)
    }

    override fun rebindView(item: ImageTextSnippetDataType37, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.rebindView(item, holder, payloads)
            return
        }
        payloads.forEach { payload ->
            if (payload is ImageTextType37Payloads.Toggle.StateChange) {
                val toggle = item.toggleButton
                if (payload.flip && toggle != null && toggle.isEnabled) {
                    toggle.isSelected = !toggle.isSelected
                }
                val view = holder?.itemView as? ImageTextSnippetType37View
                view?.let { ToggleHelper.setupToggle(it.binding.voteToggleButton, toggle) }
            }
        }
    }
}
