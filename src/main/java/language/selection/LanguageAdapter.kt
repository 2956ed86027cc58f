/*
 * Supplies the RecyclerView row type for LanguageData items: each row is a LanguageItemView wired
 * to the optional interaction, and is wrapped in a BaseViewHolder that receives the view twice.
 */
package language.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.library.zomato.ordering.data.LanguageData

class LanguageAdapter(private val interaction: LanguageInteraction? = null) : BaseItemViewType<LanguageData>(LanguageData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LanguageItemView(parent.context, interaction = interaction)
        return BaseViewHolder<LanguageData?>(view, view)
    }
}
