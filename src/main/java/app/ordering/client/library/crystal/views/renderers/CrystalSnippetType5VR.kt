/*
 * Keys the BaseItemViewType base on CrystalSnippetDataType5, so rows of that class get a
 * CrystalSnippetType5View. Every created view receives the same TextCallback, which may be null.
 */
package app.ordering.client.library.crystal.views.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crystal.snippet.callback.TextCallback
import com.library.zomato.ordering.crystalrevolution.snippets.type5.CrystalSnippetDataType5
import com.library.zomato.ordering.crystalrevolution.snippets.type5.CrystalSnippetType5View
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** Renders CrystalSnippetDataType5 rows (a text field with a send button); the sent text goes to [interaction]. */
class CrystalSnippetType5VR(val interaction: TextCallback?) :
    BaseItemViewType<CrystalSnippetDataType5>(CrystalSnippetDataType5::class.java) {

    /**
     * Each call builds a fresh view, which is passed as both arguments of BaseViewHolder; all
     * views share the one callback.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CrystalSnippetType5View(parent.context, interaction = interaction)
        return BaseViewHolder(view, view)
    }
}
