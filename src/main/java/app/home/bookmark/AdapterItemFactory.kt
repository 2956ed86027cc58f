package app.home.bookmark

import android.content.Context
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A list's load-more handler: by default there is never more to load, the loader row is a plain
 * progress bar spanning one column. Subclasses say when there is more and how it is fetched.
 */
abstract class AdapterItemFactory : UniversalAdapter.LoadMoreHandler {
    override fun hasMore(): Boolean = false

    override fun createBinder(context: Context): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ProgressBar(context)) {}

    override fun getSpanCount(): Int = 1
}
