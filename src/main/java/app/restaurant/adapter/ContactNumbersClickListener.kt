/*
 * Forwards each click to the holder's restaurantInteraction.callCall, passing the numbers string
 * captured at construction.
 */
package app.restaurant.adapter

import android.view.View

class ContactNumbersClickListener(val viewHolder: ContactViewHolder, val numbers: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.restaurantInteraction.callCall(numbers)
    }
}
