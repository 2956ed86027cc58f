/*
 * Refreshes overridable UI strings from the server. syncStaticMessages reads the selected language
 * and the last sync timestamp from preferences. It returns early while that timestamp is within
 * the refresh interval; otherwise it enqueues an asynchronous request. On a response, complete
 * identifier/value pairs become overrides in VernacularStrings and rows in StaticMessageDbWrapper,
 * and a new timestamp is stored for the next check. Call failures are only logged.
 */
package language.strings.sync

import language.selection.StaticMessagesApi
import app.core.ui.common.vernacular.VernacularStrings
import f.b.g.g.livedata.ApiCallback
import app.resources3.PrefsHelper
import com.application.zomato.language.data.StaticMessageDbWrapper
import com.application.zomato.language.staticStrings.StaticMessagesResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.zomatoContextWrapper.VernacularException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Response

object StaticMessageSyncer {
    /**
     * Service created once, on first use of the object.
     */
    private val api = RetrofitHelper.createService(StaticMessagesApi::class.java)

    fun syncStaticMessages(refereshTimeInSecs: Long?) {
        try {
            // Falls back to the default locale's language when no language has been chosen.
            val langCode: String =
                PrefsHelper.getString(
                    "selected_language",
                    Locale.getDefault().language
                )
            // Seconds value, compared below against the current epoch seconds; the fixed default
            // applies until a sync stores one.
            val timeStamp: Long =
                PrefsHelper.getLong("timestamp_forstrings", 1635337423)
            // For example, now 1000 s minus stored 400 s gives 600; an interval of 900 returns
            // early, while 500 fetches. A null interval always fetches.
            var timeDiff: Long =
                TimeUnit.MILLISECONDS.toSeconds(
                    System.currentTimeMillis()
                ) - timeStamp
            // Skip the fetch while the stored strings are still within the refresh interval
            if (refereshTimeInSecs != null && timeDiff <= refereshTimeInSecs)
                return
            val config: Call<StaticMessagesResponse>? =
                api.fetchStaticMessages(
                    timeStamp,
                    langCode
                )

            config?.enqueue(object : ApiCallback<StaticMessagesResponse>() {
                override fun onFailureImpl(
                    call: Call<StaticMessagesResponse>,
                    ex: Throwable?
                ) {
                    // The stored timestamp stays unchanged, so a later call is not held back by
                    // the interval.
                    ZCrashLogger.logMessage(ex?.message)
                }

                override fun onResponseImpl(
                    call: Call<StaticMessagesResponse>,
                    response: Response<StaticMessagesResponse>?
                ) {
                    // A null response or body leaves the strings and the stored timestamp
                    // unchanged.
                    response?.body()?.let { staticMessageResponse ->
                        staticMessageResponse.staticStrings
                            ?.mapNotNull { pair ->
                                if (pair?.identifier != null && pair.value != null) pair else null
                            }
                            ?.map {
                                // Pairs lacking an identifier or value were dropped above; if
                                // identifiers repeat, toMap keeps the last value.
                                Pair(it.identifier.toString(), it.value.toString())
                            }
                            ?.toMap()
                            ?.let {
                                it as? MutableMap<String, String>
                            }
                            ?.let { messagesMap ->
                                VernacularStrings.addOverrides(messagesMap)
                                // The same map is applied in memory first, then persisted.
                                StaticMessageDbWrapper.addStringsToDB(messagesMap)
                            }
                        // The server's timestamp becomes the next request's version; when it is
                        // absent, the current epoch seconds are stored instead.
                        staticMessageResponse.timeStamp.let {
                            PrefsHelper.putLong(
                                "timestamp_forstrings",
                                it ?: Calendar.getInstance(
                                    TimeZone.getTimeZone("GMT")
                                ).let { calendar: Calendar ->
                                    TimeUnit.MILLISECONDS.toSeconds(
                                        calendar.timeInMillis
                                    )
                                }
                            )
                        }
                    }
                }
            })
        } catch (ex: Exception) {
            // Catches only exceptions thrown while reading preferences or building the call; the
            // callbacks run later, outside this try.
            ZCrashLogger.logException(VernacularException("ClassCastException", ex))
        }
    }
}
