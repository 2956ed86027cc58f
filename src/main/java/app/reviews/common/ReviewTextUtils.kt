/*
 * Helpers for review text. One turns a Unix timestamp in seconds into a relative time label. The
 * other two turn StyleSpans that are keys of a uid map into {uid:N} tokens, or into a map from uid
 * to the spanned text.
 */
package app.reviews.common

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.resources3.ResourceUtils
import com.zomato.library.mediakit.R
import kotlin.math.floor

class ReviewTextUtils {
    companion object {
        @JvmStatic
        fun formatTimeAgo(timeStampSeconds : Long) : String {
            val s: Long = 1
            val m: Long = 60 * s
            val h = 60 * m
            val d = 24 * h
            val mt = 30 * d

            val c = (System.currentTimeMillis()) / 1000
            val dif = c - timeStampSeconds

            return when {
                // Any gap under 60 seconds reads as now, including a negative one from a future
                // timestamp.
                dif < m -> {
                    if(dif < 60*s) ResourceUtils.getString(R.string.now)
                    else ResourceUtils.getString(R.string.x_seconds, dif)
                }
                dif < 2*m -> ResourceUtils.getString(R.string.one_minute)
                // Integer division already truncates: 150 seconds gives 2 minutes.
                dif < h -> ResourceUtils.getString(R.string.x_minutes, floor((dif / m).toDouble()).toInt())
                dif < 120*m -> ResourceUtils.getString(R.string.one_hour)
                dif < d -> ResourceUtils.getString(R.string.x_hours, floor((dif / h).toDouble()).toInt())
                dif < 48*h -> ResourceUtils.getString(R.string.one_day)
                dif < 7*d -> ResourceUtils.getString(R.string.x_days, floor((dif / d).toDouble()).toInt())
                dif < mt -> if (dif < 14*d) ResourceUtils.getString(R.string.one_week)
                else ResourceUtils.getString(R.string.x_weeks, floor((dif / d / 7).toDouble()).toInt())
                // Covers gaps from 30 up to 360 days, and counts below 2 read as one month: 45
                // days gives 45/30 = 1.
                dif < 12*mt -> {
                    val months = floor((dif / d / 30).toDouble()).toInt()
                    if (months <= 1)  ResourceUtils.getString(R.string.one_month)
                    else ResourceUtils.getString(R.string.x_months, months)
                }
                else -> {
                    // Covers 360 days or more: 700 days gives 700/30 = 23 months, then 23/12 = 1,
                    // so one year.
                    val years = floor((dif / d / 30 / 12).toDouble()).toInt()
                    if (years <= 1)  ResourceUtils.getString(R.string.one_year)
                    else ResourceUtils.getString(R.string.x_years, years)
                }
            }
        }

        @JvmStatic
        fun replaceSpansWithTokens (ssb: SpannableStringBuilder, spanTypeToUidMap: HashMap<StyleSpan, Int>?): String {
            val ssb2 = SpannableStringBuilder(ssb)
            val spans = ssb2.getSpans(0, ssb2.length, StyleSpan::class.java)
            val uid2TextMap = LinkedHashMap<Int?, String>()

            if (spanTypeToUidMap != null) {
                if (spanTypeToUidMap.isEmpty()) return ssb2.toString()
            }
            for (span in spans) {
                if (spanTypeToUidMap != null) {
                    if (spanTypeToUidMap.containsKey(span)) {
                        val uid = spanTypeToUidMap[span]
                        val contents = ssb2.subSequence(ssb2.getSpanStart(span), ssb2.getSpanEnd(span)).toString()
                        // Span bounds are read again for each span because earlier replacements
                        // change the copy's length. For example, "Hi there" with "there" spanned
                        // under uid 3 becomes "Hi {uid:3}".
                        ssb2.replace(ssb2.getSpanStart(span), ssb2.getSpanEnd(span), "{uid:" + uid + "}")
                        uid2TextMap[uid] = contents
                    }
                }
            }
            return ssb2.toString()
        }

        /**
         * Matches spans the same way as replaceSpansWithTokens but leaves the text unchanged. It
         * returns uid to spanned text in the order getSpans gives, and if two spans share a uid,
         * the later one wins. A null or empty map gives an empty result.
         */
        fun extractSpanValues (ssb: SpannableStringBuilder, spanTypeToUidMap: HashMap<StyleSpan, Int>?): HashMap<Int?, String> {
            val ssb2 = SpannableStringBuilder(ssb)
            val spans = ssb2.getSpans(0, ssb2.length, StyleSpan::class.java)
            val uid2TextMap = LinkedHashMap<Int?, String>()
            if (spanTypeToUidMap != null) {
                if (spanTypeToUidMap.isEmpty()) return uid2TextMap
            }
            for (span in spans) {
                if (spanTypeToUidMap != null) {
                    if (spanTypeToUidMap.containsKey(span)) {
                        val uid = spanTypeToUidMap[span]
                        val contents = ssb2.subSequence(ssb2.getSpanStart(span), ssb2.getSpanEnd(span)).toString()
                        uid2TextMap[uid] = contents
                    }
                }
            }
            return uid2TextMap
        }

    }
}
