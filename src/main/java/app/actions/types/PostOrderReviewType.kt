/*
 * Gson token for PostOrderReviewActionData, returned for "post_order_review" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.PostOrderReviewActionData

class PostOrderReviewType : TypeToken<PostOrderReviewActionData?>()
