package app.ordering.client.library.shared.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.headers.SectionHeaderType4Listener
import app.ui.headers.SectionHeaderType4View
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders the crystal page's info headers (SectionHeaderType4Data) with a SectionHeaderType4View;
 * its taps reach [interaction] when that is a SectionHeaderType4Listener.
 */
class CrystalInfoRenderer(val interaction: Any? = null) :
    BaseItemViewType<SectionHeaderType4Data>(SectionHeaderType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = SectionHeaderType4View(parent.context, interaction = interaction as? SectionHeaderType4Listener)
        return BaseViewHolder(view, view)
    }
}
