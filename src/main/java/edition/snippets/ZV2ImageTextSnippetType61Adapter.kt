/*
 * Builds a V2ImageTextType61View in code for each EditionZV2ImageTextSnippetDataType61 item and
 * gives it the adapter's listener. Binding and itemsPerScreen are left to BaseItemViewType.
 */
package edition.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.snippets.imagetext.v2type61.V2ImageTextType61View
import com.zomato.library.edition.misc.models.EditionZV2ImageTextSnippetDataType61

class ZV2ImageTextSnippetType61Adapter(
    val interaction: V2ImageTextType61View.V2ImageTextType61Listener? = null, itemsPerScreen: Int = 1
) :
    BaseItemViewType<EditionZV2ImageTextSnippetDataType61>(EditionZV2ImageTextSnippetDataType61::class.java, itemsPerScreen) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = V2ImageTextType61View(parent.context)
        // The listener defaults to null, and a null value is passed to the view unchanged.
        view.interaction = interaction
        return BaseViewHolder(view, view)
    }
}
