/*
 * Builds V2ImageTextSnippetDataType39 rows as V2ImageTextSnippetView and handles selection
 * payloads. createViewHolder sizes each view from a per-type dimension and the inherited
 * viewWidth. rebindView lets the base class rebind first. Then, for each selected
 * SelectionPayload, it flips the item's toggle state when the toggle is enabled and redraws the
 * vote button through ToggleHelper.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.ToggleHelper
import app.ui.snippet.v2imagetext.V2ImageTextInteraction
import app.ui.snippet.v2imagetext.V2ImageTextSnippetView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.applyItemWidth
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39

class V2ImageTextType31Delegate(
    private val interaction: V2ImageTextInteraction,
    shouldAddScaleAnimation: Int = 1,
) : BaseItemViewType<V2ImageTextSnippetDataType39>(V2ImageTextSnippetDataType39::class.java,
    shouldAddScaleAnimation,
) {
    /**
     * The only payload this delegate defines and reacts to in rebindView; callers post it as a
     * partial update.
     */
    sealed class Payload {
        class SelectionPayload(val selected: Boolean) : Payload()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippetView =
            V2ImageTextSnippetView(
                parent.context,
                interaction = interaction,
            )
        snippetView.applyItemWidth(R.dimen.items_per_screen_image_text_v2_type_31, viewWidth)
        return BaseViewHolder(snippetView, snippetView)
    }

    override fun rebindView(
        data: V2ImageTextSnippetDataType39,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>,
    ) {
        val imageTextData = data as V2ImageTextSnippetDataType39
        super.rebindView(imageTextData, holder, payloads)
        payloads.forEach {
            // A SelectionPayload with selected false is ignored, as is any other payload type.
            if (it is Payload.SelectionPayload && it.selected) {
                // Each enabled toggle is flipped: isSelected false becomes true and true becomes
                // false. A disabled toggle or a null toggleButtonData is left as it is.
                when {
                    imageTextData.toggleButtonData?.isSelected == false && imageTextData.toggleButtonData?.isEnabled == true ->
                        imageTextData.toggleButtonData?.isSelected = true

                    imageTextData.toggleButtonData?.isSelected == true && imageTextData.toggleButtonData?.isEnabled == true ->
                        imageTextData.toggleButtonData?.isSelected = false
                }
                // The button lookup may return null, and that nullable result is passed to
                // setupToggle as it is.
                val toggle = holder?.itemView?.findViewById<ZButton>(R.id.voteButton)
                ToggleHelper.setupToggle(toggle, imageTextData.toggleButtonData)
            }
        }
    }
}
