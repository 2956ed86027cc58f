/*
 * Builds an EditionSnippetView in code for each EditionZV2ImageTextSnippetDataType55 item and
 * attaches the adapter's interaction. Binding and itemsPerScreen belong to BaseItemViewType.
 */
package edition.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.library.edition.misc.models.EditionZV2ImageTextSnippetDataType55
import app.edition.ui.EditionSnippetView

/**
 * interaction has no default here, unlike the sibling adapters, so every view created gets a
 * non-null listener.
 */
class ZV2ImageTextSnippetAdapter(
    val interaction: EditionSnippetView.EditionInteraction,
    itemsPerScreen: Int = 1
) :
    BaseItemViewType<EditionZV2ImageTextSnippetDataType55>(EditionZV2ImageTextSnippetDataType55::class.java, itemsPerScreen) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = EditionSnippetView(parent.context)
        view.editionInteraction = interaction
        return BaseViewHolder(view, view)
    }
}
