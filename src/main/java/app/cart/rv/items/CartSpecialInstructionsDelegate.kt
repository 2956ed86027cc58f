/*
 * Renders CartSpecialInstructionsData rows. createViewHolder inflates the special instruction
 * layout into a SpecialInstructionsViewHolder with the optional callback. bindView either shows
 * the saved instruction with its clear icon, or shows the title without the icon, and then applies
 * any padding config.
 */
package app.cart.rv.items

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.CookingInstructionsCallback
import app.cart.billitem.SpecialInstructionsViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

class CartSpecialInstructionsDelegate(private val listener: CookingInstructionsCallback?) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartSpecialInstructionsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_special_instruction, parent, false)
        return SpecialInstructionsViewHolder(view, listener)
    }

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val data = item as CartSpecialInstructionsData
        val viewHolder = holder as SpecialInstructionsViewHolder?
        super.bindView(data, viewHolder)
        viewHolder?.apply {
            // TextUtils.isEmpty treats null and "" the same, so both show the title with the clear
            // icon gone. A value such as "No onions" is shown with the icon visible.
            if (TextUtils.isEmpty(data.specialIntruction)) {
                linkButton.setLinkText(data.title)
                clearIcon.setVisibility(View.GONE)
            } else {
                linkButton.setLinkText(data.specialIntruction)
                clearIcon.setVisibility(View.VISIBLE)
            }
            // Padding changes only when a config is present; a null config leaves the view's
            // current padding as it is.
            data.layoutConfigData?.let {
                itemView.setPaddingFromConfig(it)
            }
        }
    }
}
