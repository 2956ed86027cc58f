/*
 * Keys the BaseItemViewType base on CrystalSnippetDataType4, so rows of that class get a
 * CrystalSnippetType4View. Unlike the other crystal renderers, this one requires a non-null
 * interaction.
 */
package app.ordering.client.library.crystal.views.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crystal.snippet.type4.CrystalSnippetType4Interaction
import app.crystal.snippet.type4.CrystalSnippetType4View
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** Renders CrystalSnippetDataType4 rows of the crystal page with a CrystalSnippetType4View. */
class CrystalSnippetType4VR(val interaction: CrystalSnippetType4Interaction) :
    BaseItemViewType<CrystalSnippetDataType4>(CrystalSnippetDataType4::class.java) {

    /**
     * Each call builds a fresh view, passing interaction positionally, and hands that view as both
     * arguments of BaseViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CrystalSnippetType4View(parent.context, interaction)
        return BaseViewHolder(view, view)
    }
}
