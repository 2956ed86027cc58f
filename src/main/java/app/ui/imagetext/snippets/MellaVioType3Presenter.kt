/*
 * Builds rows for MellaVioType3Data items. Each MellaVioType3Layout gets the optional interaction
 * as its listener and full-width, content-height layout params, then is wrapped in a
 * BaseViewHolder. Binding comes from BaseItemViewType, which is built here without an interaction
 * type.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.snippet.tab.MellaVioInteraction
import app.mellavio.type3.MellaVioType3Layout
import com.zomato.ui.lib.organisms.snippets.mellavio.type3.MellaVioType3Data

class MellaVioType3Presenter(
    private val interaction: MellaVioInteraction?
) : BaseItemViewType<MellaVioType3Data>(MellaVioType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = MellaVioType3Layout(parent.context)
        view.listener = interaction
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return BaseViewHolder(view, view)
    }

}
