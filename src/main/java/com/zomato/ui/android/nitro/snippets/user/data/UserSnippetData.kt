package com.zomato.ui.android.nitro.snippets.user.data

/**
 * Display values of one user row (name, followers/reviews line, picture, follow button, separators).
 * Separator types and margins are what UserSnippetViewModel copies into the bound row.
 */
open class UserSnippetData() {

    /** A user's row: name, follower count line, picture, and whether the viewer follows them. */
    constructor(user: com.application.zomato.data.User?) : this() {
        userName = user?.get_name()
        userImageUrl = user?.get_thumb_image()
        isUserFollowingBack = user?.followedByBrowser == true
        userFollowersReviewsString = user?.let {
            app.resources3.ResourceUtils.getString(com.application.zomato.R.string.user_follow_row_followers, it.followersCount)
        }
    }

    var userName: String? = null
    var userFollowersReviewsString: String? = null
    var userImageUrl: String? = null
    var isShowBottomSeparator: Boolean = false
    var showTopSeparator: Boolean = true
    var showFollowButton: Boolean = true
    var isUserFollowingBack: Boolean = false
    var followButtonText: String? = null
    var isVerified: Boolean = false
    var isCelebrity: Boolean = false
    var topSeparatorType: Int = 1
    var bottomSeparatorType: Int = 1
    var addBackground: Boolean = true
    var bottomSeparatorStartMargin: Int = 0
    var textContainerBottomMargin: Int = 0
}
