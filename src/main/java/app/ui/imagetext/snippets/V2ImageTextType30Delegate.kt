/*
 * Creates V2ImageTextType30View holders for ZV2ImageTextSnippetDataType30 items and hands each
 * view the required interaction.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imagetext.v2.V2ImageTextType30Interaction
import imagetext.v2.V2ImageTextType30View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * interaction is non-null, so every view this delegate creates receives a callback.
 */
class V2ImageTextType30Delegate(
    val interaction: V2ImageTextType30Interaction,
    viewWidth: Int = 1
) : BaseItemViewType<ZV2ImageTextSnippetDataType30>(ZV2ImageTextSnippetDataType30::class.java, viewWidth) {

    /**
     * No layout params or snippet width are set here, so viewWidth (default 1) reaches only the
     * base constructor.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = V2ImageTextType30View(context, interaction = interaction)
        return BaseViewHolder(view, view)
    }
}
