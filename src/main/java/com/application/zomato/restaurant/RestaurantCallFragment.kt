package com.application.zomato.restaurant

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.restaurant.events.ErrorCallback
import com.application.zomato.data.Restaurant
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData

/**
 * The call popup of a restaurant: its phone number (argument "call_data", a
 * [RestaurantContactNextPageData], or the phone of the restaurant handed in as "RESTAURANT") and a
 * button that calls it: the screen holding the popup places the call when it takes call requests
 * ([ErrorCallback.onEvent] with the restaurant's id and the number), else the dialer opens with
 * it. Without a number the popup shows no button.
 */
class RestaurantCallFragment : Fragment() {

    private val contact: RestaurantContactNextPageData?
        get() = arguments?.getSerializable(KEY_CALL_DATA) as? RestaurantContactNextPageData
            ?: restaurant?.let { res -> RestaurantContactNextPageData().also { it.phone = res.phone } }

    private val restaurant: RestaurantCompact?
        get() = (arguments?.getSerializable(KEY_RESTAURANT) as? Restaurant)?.restaurantCompact

    private val resId: Int
        get() = arguments?.getInt("RESTAURANT_ID", 0)?.takeIf { it != 0 } ?: restaurant?.id ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        root.setPadding(padding, padding, padding, padding)
        val phone = contact?.phone
        val phoneView = TextView(context)
        phoneView.text = phone
        root.addView(phoneView)
        if (!phone.isNullOrBlank()) {
            val callButton = Button(context)
            callButton.text = context.getString(R.string.call_restaurant)
            callButton.setOnClickListener {
                val host = activity
                if (host is ErrorCallback) host.onEvent(resId, phone) else startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
            root.addView(callButton)
        }
        return root
    }

    /** 1 while the popup stands on its screen (back then closes it, as the menu host asks), else 0. */
    val shouldAlwaysApplyTip: Int
        get() = if (isAdded) 1 else 0

    /** Takes the popup off its screen (closing the dialog holding it, if any). */
    fun closePopup() {
        val parent = parentFragment
        if (parent is androidx.fragment.app.DialogFragment) {
            parent.dismissAllowingStateLoss()
        } else if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    companion object {
        const val KEY_CALL_DATA = "call_data"
        const val KEY_RESTAURANT = "RESTAURANT"
    }
}
