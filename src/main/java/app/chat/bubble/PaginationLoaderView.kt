/*
 * Loader row for chat pagination. It inflates its layout and gives itself match-parent width and
 * wrap-content height as FrameLayout params. setData ignores what it receives, and Interaction
 * declares no callbacks, so the view only shows the inflated loader.
 */
package app.chat.bubble

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData

class PaginationLoaderView
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null,
) : LinearLayout(ctx, attrs, defStyle),
    DataSettable<ChatWindowPaginationLoaderData> {
    init {
        inflate(ctx, R.layout.chat_window_pagination_loader, this)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface Interaction

    override fun setData(data: ChatWindowPaginationLoaderData?) {
        // Nothing to do
    }
}
