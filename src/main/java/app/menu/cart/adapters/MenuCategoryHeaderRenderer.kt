/*
 * Renders menu category header rows in a RecyclerView. createViewHolder inflates the header layout
 * into a ContactViewHolder, and bindView casts the row to MenuCategoryHeaderData, then colours the
 * row background and title text from the data's section header colour config.
 */
package app.menu.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextOrHide
import f.b.a.b.a.a.r.bind.ContactViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import app.resources3.ResourceUtils

class MenuCategoryHeaderRenderer() : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(MenuCategoryHeaderData::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // The casts throw a ClassCastException if this renderer is given any other data or holder
        // type.
        val categoryHeaderData = data as MenuCategoryHeaderData
        val categoryHeaderHolder = holder as ContactViewHolder?
        super.bindView(data, categoryHeaderHolder)
        // A null holder skips all styling.
        if (categoryHeaderHolder != null) {
            val view = categoryHeaderHolder.itemView
            if (view != null) {
                val context = view.context
                val sectionHeaderColorConfig = categoryHeaderData.sectionHeaderColorConfig
                // The background falls back to transparent whenever getColorFromData yields null,
                // so a reused row does not keep an earlier header's background.
                view.setBackgroundColor(
                    context.getColorFromData(sectionHeaderColorConfig?.bgColor) ?: ResourceUtils.getColor(
                        R.color.color_transparent))

                val titleTv = view.findViewById<TextView>(R.id.title)
                titleTv.setTextOrHide(categoryHeaderData.title)

                val textColor = context.getColorFromData(sectionHeaderColorConfig?.titleTextColor)
                // When no colour resolves, the title keeps whatever text colour it already had.
                if (textColor != null){
                    titleTv.setTextColor(textColor)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_category_header, parent, false)
        return ContactViewHolder(itemView)
    }

}
