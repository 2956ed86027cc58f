/*
 * Reads the editorial screen's extras at construction; a null bundle or missing key yields 0, null
 * or false.
 */
package app.client.main.restaurant.editorial.model.args

import android.os.Bundle
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview

/** The editorial screen's extras (EditorialReviewActivity.createIntent writes them). */
class EditorialReviewArgs(extras: Bundle?) {
    val resId: Int = extras?.getInt("res_id", 0) ?: 0
    /**
     * Another value type there also yields null.
     */
    val review: EditorialReview? = extras?.getSerializable("editorial_review") as? EditorialReview
    val fromRestaurantPage: Boolean = extras?.getBoolean("FROM_RESTAURANT_PAGE", false) ?: false
}
