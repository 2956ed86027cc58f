/*
 * Builds a BaseMellaVioView holder for MellaVioType5Data. The delegate's listener and ViewPager
 * are attached to every view it creates. Each view fills the parent's width and takes its height
 * from its content.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioView
import com.zomato.ui.lib.organisms.snippets.mellavio.type5.MellaVioType5Data
import app.snippet.tab.MellaVioInteraction
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class MellaVioType5Delegate(val listener: MellaVioInteraction? = null,
                              val pager: ViewPager? = null
                              )
    : BaseItemViewType<MellaVioType5Data>(MellaVioType5Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val mellaVioVH = BaseMellaVioView(parent.context)
        mellaVioVH.listener = listener
        // Runs for every new holder, so all views are linked to the same pager, which may be null.
        mellaVioVH.setupWithViewPager(pager)
        mellaVioVH.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(mellaVioVH, mellaVioVH)
    }
}
