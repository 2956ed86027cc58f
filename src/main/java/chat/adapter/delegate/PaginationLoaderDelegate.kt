/*
 * Supplies the list adapter with the pagination loader row. Each holder wraps a new
 * PaginationLoaderView that gets the possibly null listener from construction, and the same view
 * is passed as both BaseViewHolder arguments. Only holder creation is overridden.
 */
package chat.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.chat.bubble.PaginationLoaderView
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData

class PaginationLoaderDelegate(
    private val listener: PaginationLoaderView.Interaction?
) : BaseItemViewType<ChatWindowPaginationLoaderData>(ChatWindowPaginationLoaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PaginationLoaderView(ctx = parent.context, interaction = listener).let { view ->
            BaseViewHolder(view, view)
        }
}
