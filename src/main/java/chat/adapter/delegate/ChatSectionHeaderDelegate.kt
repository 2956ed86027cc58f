/*
 * Renders the date header rows that split the chat by day. Each holder inflates the
 * chat_section_header layout, and binding writes the item's date text into its title in grey.
 */
package chat.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import chat.ui.viewholder.PlaceholderViewHolder
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatSectionHeaderData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextFromData
import com.zomato.ui.atomiclib.utils.setTopSpacing

class ChatSectionHeaderDelegate :
    RvRenderer<ChatSectionHeaderData, PlaceholderViewHolder>(ChatSectionHeaderData::class.java) {

    override fun bindView(
        item: ChatSectionHeaderData,
        holder: PlaceholderViewHolder?
    ) {
        super.bindView(item, holder)

        holder?.run {
            itemView.findViewById<ZTextView?>(R.id.header_title).setTextFromData(
                ZTextData.create(
                    type = 22,
                    textData = item.dateTextData,
                    color = R.color.sushi_grey_600
                )
            )

            // Both branches set the spacing because holders are recycled: a header that once had
            // the base top margin must be reset to zero when it is reused for an item that needs
            // none.
            if (item.shouldAddTopMargin) {
                itemView.setTopSpacing(top = R.dimen.sushi_spacing_base)
            } else {
                itemView.setTopSpacing(top = R.dimen.dimen_0)
            }

        }
    }

    /**
     * Inflated with attachToRoot false, because the RecyclerView adds the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): PlaceholderViewHolder =
        PlaceholderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_section_header, parent, false)
        )

}
