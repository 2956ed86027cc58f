package com.application.zomato.user

/**
 * The foodies-to-follow page's list callbacks: the page is itself where foodies are found, and its
 * title does not carry a count, so none of them changes the page.
 */
class UserFollowListener : UserFollowFragment.FollowListCallbacks {
    override fun onFindFoodiesClicked() = Unit

    override fun onCountLoaded(count: Int) = Unit

    override fun onEmptyActionClicked() = Unit
}
