/*
 * Keys the BaseItemViewType base on CrystalSnippetDataType1, so rows of that class get a
 * CrystalSnippetV2Type1 view. Every created view receives the same interaction, which may be null.
 */
package app.ordering.client.library.crystal.views.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.library.zomato.ordering.crystalrevolutionNew.snippets.type1.CrystalSnippetV2Type1
import app.crystal.type1.listener.CrystalSnippetListener
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** Renders CrystalSnippetDataType1 rows of the crystal page with a CrystalSnippetV2Type1; its taps go to [interaction]. */
class CrystalSnippetType1VR(val interaction: CrystalSnippetListener?) :
    BaseItemViewType<CrystalSnippetDataType1>(CrystalSnippetDataType1::class.java) {

    /**
     * Each call builds a fresh view, which is passed as both arguments of BaseViewHolder; all
     * views share the one interaction instance.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CrystalSnippetV2Type1(parent.context, interaction = interaction)
        return BaseViewHolder(view, view)
    }
}
