/*
 * Renders EditionZMultiButtonSnippetDataType1 with a MultiButtonView that is built in code rather
 * than inflated, and gives each view the adapter's click listener. Binding and itemsPerScreen are
 * left to BaseItemViewType.
 */
package edition.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.rv.snippets.MultiButtonView
import com.zomato.library.edition.misc.models.EditionZMultiButtonSnippetDataType1

class ZMultiButtonSnippetAdapter(
    val interaction: MultiButtonView.OnButtonClickListener? = null, itemsPerScreen: Int = 1
) :
    BaseItemViewType<EditionZMultiButtonSnippetDataType1>(EditionZMultiButtonSnippetDataType1::class.java, itemsPerScreen) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = MultiButtonView(parent.context)
        view.interaction = interaction
        // The same view is passed as both arguments of BaseViewHolder.
        return BaseViewHolder(view, view)
    }
}
