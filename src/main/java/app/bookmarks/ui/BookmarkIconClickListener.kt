package app.bookmarks.ui

import android.view.View
import com.application.zomato.user.bookmarks.BookmarksButtonData
import navigation.actions.StringUtils

/** The header's right icon runs its button's click action. */
class BookmarkIconClickListener(private val host: BaseCartItemViewHolder, private val buttonData: BookmarksButtonData) : View.OnClickListener {
    override fun onClick(v: View?) {
        buttonData.clickAction?.let { StringUtils.handleActionItem(host.activity, it, null) }
    }
}
