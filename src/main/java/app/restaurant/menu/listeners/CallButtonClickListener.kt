/*
 * On each click this logs an analytics event, then toggles a call popup in the activity's bottom
 * container. If a RestaurantCallFragment tagged "CALL_FRAGMENT_POPUP" is already added, it is
 * closed. Otherwise a new one is added under that tag, carrying the phone number, restaurant id
 * and the activity intent's extras.
 */
package app.restaurant.menu.listeners

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.restaurant.tracking.MenuAnalytics
import app.locale.FragmentUtils
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.restaurant.RestaurantCallFragment

class CallButtonClickListener(
    private val phone: String,
    private val activity: RestaurantMenuActivity,
    layout: LinearLayout,
    private val restaurantId: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val contact =
            RestaurantContactNextPageData().apply {
                this.phone = this@CallButtonClickListener.phone
            }

        // Tracking runs before the activity checks, so it fires even when no popup can be shown.
        MenuAnalytics.track(
            restaurantId.toString(),
            "Menu",
        )

        // Nothing is shown once the activity is finishing or destroyed, or when its layout has no
        // container_bottom view to host the popup.
        activity
            .takeIf { !it.isFinishing and !it.isDestroyed }
            ?.takeIf { it.findViewById<View>(R.id.container_bottom) != null }
            ?.let {
                val call: RestaurantCallFragment? =
                    (
                        FragmentUtils.findFragmentByTag(
                            it,
                            "CALL_FRAGMENT_POPUP",
                        ) as? RestaurantCallFragment
                    )
                (
                    if (call?.isAdded == true) {
                        call
                    } else {
                        null
                    }
                )?.let { shownCall ->
                    shownCall.closePopup()
                } ?: run {
                    val newCall =
                        RestaurantCallFragment().apply {
                            val bundle =
                                Bundle().apply {
                                    putSerializable(
                                        "call_data",
                                        contact,
                                    )

                                    putInt("RESTAURANT_ID", restaurantId)
                                    // The extras are copied last, so any extra named "call_data"
                                    // or "RESTAURANT_ID" overwrites the values put above.
                                    it.intent.extras?.let { it1 -> putAll(it1) }
                                }
                            arguments = bundle
                        }
                    FragmentUtils.addFragment(
                        newCall,
                        R.id.container_bottom,
                        it.supportFragmentManager,
                        "CALL_FRAGMENT_POPUP",
                    )
                }
            }
    }
}
