package app.user.profile.edit

import android.os.Bundle
import com.zomato.zdatakit.userModals.Follow
import retrofit2.Call

/**
 * A paged list of users (PostReviewViewModel): the list type from the page's arguments ("type"),
 * the page asked, the request in flight, the users loaded and whom their state is told.
 */
abstract class BasePaginationViewModel(arguments: Bundle?) {
    var tab: Int = arguments?.getInt("type") ?: 0
    var pageId: Int = 0
    var currentCall: Call<*>? = null
    var callback: Callback? = null
    var followCount: Int = 0
    var followList: MutableList<Follow>? = null

    abstract fun canLoadMore(): Boolean

    abstract fun loadMore()

    abstract fun selectTab(index: Int)

    /** The list's page: shows the users, that there are none, or that they could not be loaded. */
    interface Callback {
        fun showData()
        fun showEmpty()
        fun showError()
    }
}
