package app.edition.snippets

import android.content.Context
import edition.common.views.EditionViewHolder

/** The "loading more" row of the transactions list. */
class EditionGroupBinder(context: Context, loadMoreListener: Any?) : EditionViewHolder(context, loadMoreListener)
