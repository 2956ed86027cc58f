/*
 * Supplies the list adapter with attachment icon rows: for each AttachmentIconData item it builds
 * an AttachmentIconView wired to the one listener given at construction, wrapped in a
 * BaseViewHolder. Only holder creation is overridden here.
 */
package chat.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import chat.attachment.view.AttachmentIconView
import com.zomato.chatsdk.chatuikit.data.AttachmentIconData

class AttachmentIconDelegate(
    private val interaction: AttachmentIconView.AttachmentIconListener
) : BaseItemViewType<AttachmentIconData>(AttachmentIconData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AttachmentIconView(ctx = parent.context, interaction = interaction).let { view ->
            BaseViewHolder(view, view)
        }

}
