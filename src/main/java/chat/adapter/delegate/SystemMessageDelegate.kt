/*
 * Renders a system message row as a rounded, colored box with text that may contain markdown.
 * bindView finds the title view by id and sets the message in a fixed yellow_900 text color. It
 * then resolves the background color from the item and paints a rounded background with it.
 * createViewHolder only inflates the layout.
 */
package chat.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import chat.ui.viewholder.FooterViewHolder
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import f.b.a.b.a.a.r.bind.RvRenderer

class SystemMessageDelegate : RvRenderer<SystemMessageType1Data, FooterViewHolder>(SystemMessageType1Data::class.java) {

    override fun bindView(item: SystemMessageType1Data, holder: FooterViewHolder?) {
        super.bindView(item, holder)
        // The title is looked up by id on each bind, so the inflated layout must contain
        // R.id.title.
        holder?.itemView?.let { itemView ->
            itemView.findViewById<ZTextView>(R.id.title).setMarkdownOrTextData(ZTextData.create(
                    type = 22,
                    textData = item.message,
                    color = R.color.sushi_yellow_900))

            // When getColorFromData returns null, for example for a missing or unresolvable
            // backgroundColor, the row falls back to sushi_yellow_100.
            val bubbleColor = itemView.context.getColorFromData(item.backgroundColor)
                    ?: ContextCompat.getColor(itemView.context, R.color.sushi_yellow_100)

            // bubbleColor is passed for both color arguments, so both colors of the rounded
            // background are the same. The corner radius comes from corner_radius_base.
            itemView.setRoundedBackground(
                bubbleColor,
                itemView.context.resources.getDimension(R.dimen.corner_radius_base),
                itemView.context.getPixelOffset(R.dimen.dimen_0),
                bubbleColor
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): FooterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_system_message_type_1, parent, false)
        return FooterViewHolder(view)
    }
}
