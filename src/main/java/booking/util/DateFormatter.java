package booking.util;

import android.text.TextUtils;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingTime;

/**
 * Words when a booking is for, as its summary shows it: the day, then the time ("Sat, 20 Dec at
 * 8:00 PM"); either alone when only one is known, "" when neither is.
 */
public class DateFormatter {

    public static String format(BookingDetails details) {
        BookingTime time = details != null ? details.getBookingTime() : null;
        if (time == null) {
            return "";
        }
        String day = time.getDate();
        String hour = time.getTime();
        if (TextUtils.isEmpty(day)) {
            return TextUtils.isEmpty(hour) ? "" : hour;
        }
        return TextUtils.isEmpty(hour) ? day : day + " at " + hour;
    }
}
