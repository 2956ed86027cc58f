/*
 * Gson token for FeedPostData, which getType2 returns for "feed_post_type_1".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.FeedPostData

class FeedPostType : TypeToken<FeedPostData?>()
