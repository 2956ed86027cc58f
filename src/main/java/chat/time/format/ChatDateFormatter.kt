/*
 * Formats chat times, day labels and durations, using English month and AM/PM names. Day labels
 * compare a timestamp against local midnight, taken from getStartOfDayInMilliSec. The today and
 * yesterday labels are read once, when this file's class is first loaded. ChatUiKit.application
 * must therefore be set before any function here is first called, or getContext throws.
 * ChatDateFormatter forwards to the top-level functions.
 */
package chat.time.format

import chat.kit.core.ChatUiKit
import com.zomato.chatsdk.chatuikit.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@JvmField
val todayLabel: String = ChatUiKit.getContext().getString(R.string.today)
@JvmField
val yesterdayLabel: String = ChatUiKit.getContext().getString(R.string.yesterday)

fun formatTime(currentTimeMillis: Long): String {
    return SimpleDateFormat("h:mm a", Locale.ENGLISH).format(Date(currentTimeMillis))
}

fun formatDateLabel(timestamp: Long): String {
    return when {
        // Today is the half-open range from local midnight up to 24 hours later, and yesterday is
        // the 24 hours before midnight. Anything else, future times included, gets the day, the
        // full month name and the year.
        timestamp >= Date().getStartOfDayInMilliSec() && timestamp < Date().getStartOfDayInMilliSec() + 24 * 60 * 60 * 1000 -> todayLabel
        timestamp >= Date().getStartOfDayInMilliSec() - 24 * 60 * 60 * 1000 && timestamp < Date()
            .getStartOfDayInMilliSec() -> yesterdayLabel
        else -> SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(Date(timestamp))
    }
}

fun Date.getStartOfDayInMilliSec(): Long {
    val cal = Calendar.getInstance().apply {
        time = this@getStartOfDayInMilliSec
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return cal.timeInMillis
}

fun formatDuration(millis: Long?): String {
    // Null or non-positive input gives 00:00. Fractions of a second are dropped, so 59,999 ms
    // gives 00:59 and 3,725,000 ms gives 01:02:05.
    if (millis == null || millis <= 0) return "00:00"
    val s = (millis / 1000.0).toLong()
    val h = s / 3600
    val m = (s / 60) % 60
    val sec = s % 60
    return if (h > 0) String.format("%02d:%02d:%02d", h.toInt(), m.toInt(), sec.toInt()) else String.format(
        "%02d:%02d",
        m.toInt(),
        sec.toInt()
    )
}

/**
 * The formatters above under the names their callers use.
 */
object ChatDateFormatter {
    fun formatTime(currentTimeMillis: Long): String = chat.time.format.formatTime(currentTimeMillis)
    fun formatDateLabel(timestamp: Long): String = chat.time.format.formatDateLabel(timestamp)
    fun formatDuration(millis: Long?): String = chat.time.format.formatDuration(millis)
    fun startOfDayMillis(date: Date): Long = date.getStartOfDayInMilliSec()

    /** Day, month and time in day-first order, e.g. "5 Mar, 2:05 PM". */
    fun fromMillisToIndianFormat(millis: Long): String =
        SimpleDateFormat("d MMM, h:mm a", Locale.ENGLISH).format(Date(millis))
}
