/*
 * Builds the intent on the context ResourceUtils gives, not a caller's, so code without an
 * activity can ask for it.
 */
package app.base.booking.core.details

import android.content.Intent
import app.resources3.ResourceUtils
import com.zomato.android.book.activities.BookingDetailsActivity

/** Builds the intent of a table booking's details page. */
object BookingIntentHelper {
    /**
     * Nothing is started here: the caller launches the returned intent, whose extras carry the
     * four arguments unchanged, nulls included.
     */
    @JvmStatic
    fun getBookingDetailIntent(id: String?, provider: String?, source: String?, isNew: Boolean): Intent =
        Intent(ResourceUtils.getContext(), BookingDetailsActivity::class.java)
            .putExtra("id", id)
            .putExtra("provider", provider)
            .putExtra("source", source)
            .putExtra("is_new", isNew)
}
