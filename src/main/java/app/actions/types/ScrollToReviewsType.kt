/*
 * Gson token for ScrollToReviewsData, returned for "scroll_to_reviews" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.ScrollToReviewsData

class ScrollToReviewsType : TypeToken<ScrollToReviewsData?>()
