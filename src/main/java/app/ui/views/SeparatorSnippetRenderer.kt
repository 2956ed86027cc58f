/*
 * Renders separator snippets in a RecyclerView, using a layout that holds two NitroZSeparator
 * views, line_separator and thick_separator. bindView reads the snippet's type string, shows one
 * of the two views and hides the other, then sets that view's height or separator type and its
 * margins. After the type switch, the snippet's color, if it resolves, is applied to both views.
 * createViewHolder inflates layout_generic_separator and wraps it in the ContactViewHolder that
 * bindView casts the holder to.
 */
package app.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import app.resources3.ResourceUtils
import f.b.a.b.a.a.r.bind.ContactViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer

class SeparatorSnippetRenderer : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(SnippetConfigSeparatorType::class.java) {
    /**
     * Throws ClassCastException if data is not a SnippetConfigSeparatorType or if holder is a
     * non-null holder of another class; a null holder turns every later step into a no-op.
     */
    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as SnippetConfigSeparatorType
        val castHolder = holder as ContactViewHolder?
        super.bindView(item, holder)
        // Types are matched exactly, and an unknown or null type matches no branch. A recycled
        // holder then keeps the visibility, height and margins of the type it last showed, which
        // is also why each branch hides the other separator.
        when (item.type) {
            "thick" -> {
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.visibility = View.GONE
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility = View.VISIBLE
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.layoutParams?.height = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                // Negative left and right margins of sushi_spacing_base stretch the bar outward
                // past the edges it would otherwise have; the top and bottom margins are zero.
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.let {
                    (it.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            -ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt(),
                            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0),
                            -ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt(),
                            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0))
                }
            }
            "thick_wih_top_bottom_padding" -> {
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.visibility = View.GONE
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility = View.VISIBLE
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.layoutParams?.height = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                // Same as thick, but with sushi_spacing_mini above the bar and sushi_spacing_base
                // below it.
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.let {
                    (it.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            -ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt(),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                            -ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt(),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base))
                }
            }
            "line" -> {
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility = View.GONE
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.visibility = View.VISIBLE
                // Separator type 0 is shared with line_end_to_end and line_2, which differ from
                // this branch only in their margin resources.
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.setZSeparatorType(0)
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.setMarginsFromResources(R.dimen.sushi_spacing_base, R.dimen.dimen_0, R.dimen.sushi_spacing_base, R.dimen.dimen_0)
            }
            "dashed" -> {
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility = View.GONE
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.visibility = View.VISIBLE
                // This is the only branch that uses separator type 4; its margins come from a
                // LayoutConfigData holding two zero values and two sushi_spacing_page_side
                // resources.
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.setZSeparatorType(4)
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.setMarginsFromConfig(LayoutConfigData(0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side))
            }
            "line_end_to_end" -> {
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility = View.GONE
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.visibility = View.VISIBLE
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.setZSeparatorType(0)
                // All four margins are dimen_0, which removes the inset that the line branch
                // applies.
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.setMarginsFromResources(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
            }
            "line_2" -> {
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility = View.GONE
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.visibility = View.VISIBLE
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.setZSeparatorType(0)
                // line_2 takes its dimensions from the UI library's R rather than this module's,
                // with sushi_spacing_loose used only for the last margin argument.
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.setMarginsFromResources(com.zomato.ui.android.R.dimen.sushi_spacing_base, com.zomato.ui.android.R.dimen.sushi_spacing_base,
                        com.zomato.ui.android.R.dimen.sushi_spacing_base, com.zomato.ui.android.R.dimen.sushi_spacing_loose)
            }

            "thick_v2_16" -> {
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.line_separator)?.visibility = View.GONE
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.visibility = View.VISIBLE
                // Differs from thick only in height, which is sushi_spacing_extra instead of
                // sushi_spacing_mini.
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.layoutParams?.height = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                castHolder?.itemView?.findViewById<NitroZSeparator>(R.id.thick_separator)?.let {
                    (it.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            -ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt(),
                            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0),
                            -ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt(),
                            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0))
                }
            }
        }
        // When colorData resolves to a color, it is set on both separators, including the hidden
        // one. Otherwise both keep their current color, which on a recycled holder may come from
        // another snippet.
        castHolder?.itemView?.context?.getColorFromData(item.colorData)?.toInt()?.let {
            castHolder.itemView.findViewById<NitroZSeparator>(R.id.line_separator)?.setSeparatorColor(
                    it)
            castHolder.itemView.findViewById<NitroZSeparator>(R.id.thick_separator)?.setSeparatorColor(
                    it)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot set to false, so the RecyclerView can attach the row itself.
        val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_generic_separator, parent, false)
        return ContactViewHolder(inflate)
    }
}
