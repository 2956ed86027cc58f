package app.bookmarks.ui

import android.view.View
import com.application.zomato.user.bookmarks.BookmarkEmptyStateConfig
import navigation.actions.StringUtils

/** The empty state's button runs its click action. */
class EmptyStateClickListener(private val host: BaseCartItemViewHolder, private val emptyData: BookmarkEmptyStateConfig) : View.OnClickListener {
    override fun onClick(v: View?) {
        emptyData.buttonData?.clickAction?.let { StringUtils.handleActionItem(host.activity, it, null) }
    }
}
