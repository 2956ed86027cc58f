/*
 * Builds V2ImageTextSnippetDataType3 rows as V2ImageTextType3SnippetView and refreshes their
 * bookmark button from toggle payloads. createViewHolder sizes each view from a per-type dimension
 * and the inherited viewWidth. In rebindView the payload itself is a ToggleRvData carrying the new
 * right-toggle state. That state goes to ToggleHelper for the rightAction button, and the item
 * data is left unchanged.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.ToggleHelper
import app.ui.imagetext.v2type3.V2ImageTextType3Listener
import app.ui.imagetext.v2type3.V2ImageTextType3SnippetView
import com.zomato.ui.lib.data.interfaces.ToggleRvData
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.applyItemWidth
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3

class V2ImageTextType3Delegate(
    private val interaction: V2ImageTextType3Listener,
    shouldAddScaleAnimation: Int = 1,
) : BaseItemViewType<V2ImageTextSnippetDataType3>(V2ImageTextSnippetDataType3::class.java,
    shouldAddScaleAnimation,
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = V2ImageTextType3SnippetView(parent.context, interaction = interaction)
        // The width comes from the v2 type 3 items_per_screen dimension together with the
        // inherited viewWidth.
        view.applyItemWidth(R.dimen.items_per_screen_image_text_v2_type_3, viewWidth)
        return BaseViewHolder(view, view)
    }

    override fun rebindView(
        data: V2ImageTextSnippetDataType3,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>,
    ) {
        val item = data as V2ImageTextSnippetDataType3
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // The new state is read from the payload object, not from the bound item, so the
            // payload must implement ToggleRvData.
            if (it is ToggleRvData) {
                // The view is looked up inside the loop for each toggle payload; when the holder
                // is not of the expected type, the payload is skipped.
                val snippet: V2ImageTextType3SnippetView? = (holder as? BaseViewHolder<*>)?.itemView as? V2ImageTextType3SnippetView
                if (snippet != null) {
                    // A payload with no rightToggleButton passes isSelected false and an empty
                    // toggle type. The last argument is always false here.
                    ToggleHelper.updateBookmarkState(
                        snippet.findViewById<ZButton>(R.id.rightAction),
                        it.rightToggleButton?.isSelected ?: false,
                        it.rightToggleButton?.toggleType ?: "",
                        false,
                    )
                }
            }
        }
    }
}
