/*
 * On a click, calls callCallTableBooking on the held viewholder's bookButton; the clicked view is
 * ignored.
 */
package app.restaurant.adapter

import android.view.View

class ButtonClickListener(val viewHolder: BookingButtonsViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.bookButton.callCallTableBooking()
    }
}
