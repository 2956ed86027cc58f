/*
 * Creates view holders that show VallaVoType4Data items in VallaVoType4View rows, with a span
 * count that defaults to 1.
 */
package vallavo.type4

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.vallavo.type4.VallaVoType4Data
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class VallaVoType4ViewType(spanCount: Int = 1) :
        BaseItemViewType<VallaVoType4Data>(VallaVoType4Data::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val container = VallaVoType4View(parent.context)
        // Sets the wrap-content size again, matching what the view's init already sets.
        container.layoutParams = FrameLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The same view is passed as both arguments; it implements DataSettable for the bound
        // data.
        return BaseViewHolder(container, container)
    }
}
