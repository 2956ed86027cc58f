/*
 * Keys the BaseItemViewType base on CrystalSnippetDataType2, so rows of that class get a
 * CrystalSnippetView. Every created view receives the same interaction, which may be null.
 */
package app.ordering.client.library.crystal.views.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import app.crystal.interaction.CrystalSnippetView
import app.crystal.interaction.CrystalSnippetInteraction
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** Renders CrystalSnippetDataType2 rows of the crystal page with a CrystalSnippetView; its taps go to [interaction]. */
class CrystalSnippetType2VR(val interaction: CrystalSnippetInteraction?) :
    BaseItemViewType<CrystalSnippetDataType2>(CrystalSnippetDataType2::class.java) {

    /**
     * Each call builds a fresh view, which is passed as both arguments of BaseViewHolder; all
     * views share the one interaction instance.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CrystalSnippetView(parent.context, interaction = interaction)
        return BaseViewHolder(view, view)
    }
}
