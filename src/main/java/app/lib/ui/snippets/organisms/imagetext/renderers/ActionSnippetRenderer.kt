/*
 * Creates one EditionSnippetView per row in code, hands it the interaction once, and on each bind
 * only passes the row's data.
 */
package app.lib.ui.snippets.organisms.imagetext.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.ui.EditionSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import f.b.a.b.a.a.r.bind.RvRenderer

/** Image-text v2 type 55 rows drawn by [EditionSnippetView]; their buttons go to [interaction]. */
class ActionSnippetRenderer(
    private val interaction: EditionSnippetView.EditionInteraction?
) : RvRenderer<ZV2ImageTextSnippetDataType55, ActionSnippetRenderer.Holder>(ZV2ImageTextSnippetDataType55::class.java) {

    class Holder(val view: EditionSnippetView) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): Holder {
        val view = EditionSnippetView(parent.context)
        /**
         * A view made in code has no layout params, so the row gets the full width and its
         * content's height.
         */
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.interaction = interaction
        /**
         * The same object fills both interaction properties of the view.
         */
        view.editionInteraction = interaction
        return Holder(view)
    }

    override fun bindView(item: ZV2ImageTextSnippetDataType55, holder: Holder?) {
        // A null holder binds nothing.
        holder?.view?.setData(item)
    }
}
