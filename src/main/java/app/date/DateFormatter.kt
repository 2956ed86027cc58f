package app.date

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats dates for display in the device's locale. */
class DateFormatter {

    /**
     * [date] in [pattern] (a SimpleDateFormat pattern) when one is given, else in the locale's
     * date format of [style] (DateFormat.SHORT, MEDIUM, LONG or FULL).
     */
    fun format(date: Date, pattern: String?, style: Int): String? =
        if (!pattern.isNullOrEmpty()) {
            SimpleDateFormat(pattern, Locale.getDefault()).format(date)
        } else {
            DateFormat.getDateInstance(style, Locale.getDefault()).format(date)
        }
}
