/*
 * Holds the profile user as a Resource in userLiveData, plus follower and follow counts as
 * separate LiveData. fetchUser posts loading, then asks UserFetcher for the user;
 * UserDetailsCallback fills userLiveData and FollowCountCallback fills followCountLiveData. As an
 * Observer of User, it republishes updates pushed to it. Follow and cover-photo events change the
 * current User object in place and push only the affected value.
 */
package app.main.core.features.userpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.interactions.listeners.LifecycleObserver
import app.ui.presenter.BasePresenter
import app.user.api.UserFetcher
import app.user.profile.edit.cover.data.model.CoverPhotoEvent
import app.session.SessionUtils
import app.upload.store.Disposer
import com.application.zomato.data.User
import com.zomato.commons.network.Resource

class UserProfileViewModel(val userId: Int, val userFetcher: UserFetcher) :
        BasePresenter<BasePresenter.BookingSummaryListener>(), LifecycleObserver,
    Observer<User?> {

    val userLiveData = MutableLiveData<Resource<User>>()
    val followersCountLiveData = MutableLiveData<Int?>()
    val followCountLiveData = MutableLiveData<Int?>()

    init {
        Disposer.register(this)
    }

    /**
     * A userId of 0 stands for the logged-in user, so the session id is used instead.
     */
    val effectiveUserId: Int
        get() = if (userId == 0) SessionUtils.getUserId() else userId

    override fun onInteractionEvent(interactionAction: Int, postId: Int, commentId: Int, data: Any?, docId: Int, isPreMessage: Boolean, preMsg: String?) {
        val user = currentUser
        if (user != null) {
            when (interactionAction) {
                // 300: follow, 301: unfollow; a failed action is reverted
                300, 301 -> if (!isPreMessage && user.id == commentId) {
                    // For a confirmed event this undoes the optimistic state: a 300 sets
                    // not-followed and a 301 sets followed.
                    user.followedByBrowser = interactionAction != 300
                    var count = user.followersCount
                    // The count moves with the new flag: from 10 followers, a 300 event gives 9
                    // and a 301 gives 11.
                    count = if (user.followedByBrowser) {
                        count + 1
                    } else {
                        count - 1
                    }
                    user.followersCount = count
                    followersCountLiveData.value = user.followersCount
                }
                // 9005: cover photo change
                9005 -> if (isPreMessage && user.id == postId && data is CoverPhotoEvent) {
                    user.coverPhoto = data.coverUrl
                    // postValue queues the update for the main thread instead of setting it at
                    // once.
                    userLiveData.postValue(Resource.success(user))
                }
            }
        }
    }

    override fun onActionResult(actionType: Int, targetId: Int, message: String?, data: Any?) {
        val user = currentUser
        if (user != null) {
            when (actionType) {
                300, 301 -> if (user.id == targetId) {
                    // Here the flag follows the action: with 10 followers, a 300 result for this
                    // user sets followed and 11, and a 301 sets unfollowed and 9.
                    user.followedByBrowser = actionType == 300
                    var count = user.followersCount

                    count = if (user.followedByBrowser) {
                        count + 1
                    } else {
                        count - 1
                    }

                    user.followersCount = count
                    // Only the count LiveData changes; userLiveData keeps the same User, whose
                    // fields were updated in place.
                    followersCountLiveData.value = user.followersCount
                }
            }
        }
    }

    /**
     * Null updates are dropped, so the last user shown stays in place.
     */
    override fun onChanged(data: User?) {
        data?.let {
            userLiveData.value = Resource.success(it)
        }
    }

    /**
     * Gives the data of whatever Resource is current, or null while nothing with data has arrived.
     */
    val currentUser: User?
        get() {
            val data = userLiveData.value
            if (data?.data != null) {
                return data.data!!
            }
            return null
        }

    fun fetchUser() {
        // Loading is set before the request, so UserDetailsCallback sees a non-success status and
        // subscribes to UserManager on the first successful load of the user's own page.
        this.userLiveData.value = Resource.loading()
        userFetcher.fetchUser(effectiveUserId, UserDetailsCallback(this))
        // The follow count is fetched only when the page belongs to the logged-in user.
        if (effectiveUserId == SessionUtils.getUserId()) {
            userFetcher.fetchCount(FollowCountCallback(this))
        }
    }

}
