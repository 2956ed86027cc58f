/*
 * Callback contract through which a caller receives a single Review object.
 */
package userlogin.events

import com.zomato.zdatakit.restaurantModals.Review

interface ReviewCallback {
    fun onReview(review: Review)
}
