/*
 * Renders ActionSheetButtonData rows. createViewHolder inflates the button snippet layout into a
 * ButtonViewHolder that carries this renderer's optional click listener. bindView fills that
 * holder's title, subtitle and icon from the item and attaches a ButtonClickListener to the whole
 * row.
 */
package app.actionsheet.button

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionSheetButtonData

class ActionSheetButtonSnippet(val clickListener: ButtonViewHolder.ActionItemClickListener? = null) :
        RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(ActionSheetButtonData::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // data must be ActionSheetButtonData and holder a ButtonViewHolder or null, or a cast
        // throws; a null holder skips the view binding below.
        val item = data as ActionSheetButtonData
        val buttonHolder = holder as ButtonViewHolder?
        super.bindView(item, buttonHolder)
        buttonHolder?.run {
            titleView.bindTextData(ZTextData.Companion.create(24, item.title, colorAttr = android.R.attr.textColorPrimary))
            subtitleView.bindTextData(ZTextData.Companion.create(21, item.subtitle, colorAttr = android.R.attr.textColorSecondary))
            actionButton?.setIconFontData(item.icon)
            // A fresh listener on each bind captures the current item, so a recycled row reports
            // the action of the data it now shows.
            rootView.setOnClickListener(ButtonClickListener(this, item))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.actionsbottomsheet_button_snippet, parent, false)
        return ButtonViewHolder(inflate, clickListener)
    }
}
