/*
 * Gson token for FeedLikeFollowClickAction, shared by like, unlike, follow and unfollow actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.model.clickaction.FeedLikeFollowClickAction

class FeedLikeFollowType : TypeToken<FeedLikeFollowClickAction?>()
