package app.ordering.client.library.shared.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.actionsnippet.ActionSnippetType4View
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders the crystal page's action rows (ActionSnippetType4Data) with an ActionSnippetType4View;
 * its switch taps go to [interaction].
 */
class CrystalActionRenderer(val interaction: Interaction?) :
    BaseItemViewType<ActionSnippetType4Data>(ActionSnippetType4Data::class.java) {

    /** Callbacks of the rendered action rows. */
    interface Interaction : ActionSnippetType4View.SwitchClickListener

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ActionSnippetType4View(parent.context, interaction = interaction)
        return BaseViewHolder(view, view)
    }
}
