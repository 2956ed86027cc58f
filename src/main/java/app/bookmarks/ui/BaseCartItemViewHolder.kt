package app.bookmarks.ui

import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.setTextData

/** The bookmarks screen as its view model sees it: the activity whose views it fills. */
class BaseCartItemViewHolder(@JvmField val activity: NitroBookmarksActivity) : BookmarksViewModel.BookmarksHost {

    /** Shows [data] in [view]; no data hides it. */
    fun setTextData(view: ZTextView?, data: TextData?) = view.setTextData(data)
}
