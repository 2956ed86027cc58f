package app.menucart.rv.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.FooterData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The empty footer rows the sheet adds below its list while the keyboard is open, so the last
 * rows can scroll above the keyboard.
 */
class CustomisationSpacingRenderer :
    RvRenderer<FooterData, CustomisationSpacingRenderer.ViewHolder>(FooterData::class.java) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            )
        })
}
