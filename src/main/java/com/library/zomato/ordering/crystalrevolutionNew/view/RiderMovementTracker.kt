/*
 * Measures how steadily rider locations arrive while its lifecycle owner is started, then reports
 * the figures when the owner stops. The constructor registers it as a lifecycle observer and
 * subscribes to location updates. Each update adds to running means of ping interval and distance
 * and appends a ping record. onStart schedules a Timer whose ticks count poll-shown and
 * PiP-visible samples on a background thread. onStop cancels the timer, records the start–stop
 * interval, sends one event built from the counters and lists, then clears the lists. The timer
 * task and onStop lock this instance. The counters and averages are never reset, so they
 * accumulate across start–stop cycles.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.http.GsonHelper
import app.http.utils.NetworkUtils
import app.analytics2.DataObserverAdapter
import app.crystal.map.RouteCalculator
import app.crystal.tracking2.CrystalTracker
import app.crystal.page.view.CrystalPageController
import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.data.map.Coordinates
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.Timer
import java.util.TimerTask
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class RiderMovementTracker(
    private var trackerCallback: CrystalPageController?,
    private var lifecycleOwner: LifecycleOwner,
    private var trackingReporter: CrystalTracker?
) : LifecycleObserver {

    companion object {
    }
    
    // region properties
    private var lastLatLng: ZLatLng? = null
    /**
     * Null before the first ping and after each onStop, so the first ping of a cycle sets the time
     * and adds no interval sample.
     */
    private var lastPingTime: Long? = null
    /**
     * Both means stay null until their first sample and are reported as 0.0 in that case.
     */
    private var averageIntervalMs: Double? = null
    private var averageDistance: Double? = null
    private var pingCount = 0
    /**
     * Sample counts used as weights for the running means.
     */
    private var intervalSamples = 0
    private var distanceSamples = 0
    /**
     * Counts only ticks taken while the poll is shown; it is the denominator of both coverage
     * ratios and the gate for reporting in onStop.
     */
    private var timerTickCount = 0
    private var activeTickCount = 0
    private var pollTimer: Timer? = null

    /**
     * Updated after every list append, and serialized into the failure event so it shows which
     * list changed last.
     */
    var lastModifiedList: LastModifiedListDTO? = null
    private var startTimeMs: Long? = null
    private val riderPings : ArrayList<RiderPingTrackingDTO> = arrayListOf()
    private val timerPings : ArrayList<TimerPingTrackingDTO> = arrayListOf()
    private val startStopIntervals : ArrayList<StartStopIntervalTrackingDTO> = arrayListOf()

    /**
     * Starts true and is cleared only at the end of onStart; while true, ticks are still counted
     * but no timer sample is stored.
     */
    private var paused = true

    /**
     * String.format without a locale uses the default locale, so 0.666 with 2 decimals gives
     * "0.67", or "0,67" in locales that use a decimal comma.
     */
    fun formatDecimal(value: Double, decimals: Int): String {
        return String.format("%.${decimals}f", value)
    }

    init {
        // Self-registration lets the annotated onStart, onStop and onDestroy run with the owner's
        // lifecycle.
        lifecycleOwner.lifecycle.addObserver(this)

        trackerCallback?.observeLocation()?.observe(lifecycleOwner,
            DataObserverAdapter<ZLatLng> { zLatLng ->
                // --- Average Interval ---
                val now = System.currentTimeMillis()
                lastPingTime?.let { lastTime ->
                    val interval = (now - lastTime).toDouble()
                    // Running mean weighted by intervalSamples. For example, a mean of 1000 over
                    // 2 intervals and a new interval of 4000 gives (2000 + 4000) / 3 = 2000.
                    averageIntervalMs = averageIntervalMs?.let {
                        (it * intervalSamples + interval) / (intervalSamples + 1)
                    } ?: interval
                    intervalSamples++
                    lastPingTime = System.currentTimeMillis()
                } ?: run {
                    lastPingTime = System.currentTimeMillis()
                }

                // --- Average Distance ---
                lastLatLng?.let { last ->
                    val lat1 = last.latitude
                    val lat2 = zLatLng.latitude
                    val lon1 = last.longitude
                    val lon2 = zLatLng.longitude

                    val sinLat1 = sin(RouteCalculator.toRadians(lat1))
                    val sinLat2 = sin(RouteCalculator.toRadians(lat2))
                    val cosLat1 = cos(RouteCalculator.toRadians(lat1))
                    val cosLat2 = cos(RouteCalculator.toRadians(lat2))
                    val cosDLon = cos(RouteCalculator.toRadians(lon1 - lon2))

                    // spherical law of cosines, angle in degrees scaled by 69.09 per degree
                    val distance = acos((sinLat1 * sinLat2 + cosLat1 * cosLat2 * cosDLon).coerceIn(-1.0, 1.0)) * 180.0 / PI * 69.09 * 1000

                    // The coerceIn before acos keeps rounding from pushing the value past ±1,
                    // where acos returns NaN and would corrupt the mean. A separation of 0.01
                    // degrees gives 0.01 × 69.09 × 1000 = 690.9, which is folded in like the
                    // intervals.
                    averageDistance = averageDistance?.let {
                        (it * distanceSamples + distance) / (distanceSamples + 1)
                    } ?: distance
                    distanceSamples++

                    lastLatLng = zLatLng
                } ?: run {
                    // The first ping of a cycle only seeds the position.
                    lastLatLng = zLatLng
                }

                // Counts every ping, including ones that add no interval or distance sample.
                pingCount++
                riderPings.add(
                    RiderPingTrackingDTO(
                        timestamp = System.currentTimeMillis(),
                        zLatLng = Coordinates(zLatLng.latitude, zLatLng.longitude)
                    )
                )
                lastModifiedList = LastModifiedListDTO(
                    listName = "riderPingList",
                    timestamp = System.currentTimeMillis()
                )
            })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After this, trackerCallback and trackingReporter are null, so any later call through
        // them does nothing.
        lifecycleOwner.lifecycle.removeObserver(this)

        pollTimer?.cancel()
        paused = true
        pollTimer?.purge()
        pollTimer = null
        trackingReporter = null
        trackerCallback = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // A new Timer is made on each start because a cancelled Timer cannot schedule again.
        pollTimer = Timer()

        // The first tick comes 5 s after start and later ticks every 10 s, on the Timer's own
        // thread.
        pollTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Uses the same monitor as the @Synchronized onStop, so a tick and a stop never
                // interleave.
                synchronized(this@RiderMovementTracker) {
                    if (trackerCallback?.getIsPollShown() == true) {
                        timerTickCount++
                        val isPipVisible = trackerCallback?.getIsPipVisible() ?: false
                        if (isPipVisible) {
                            activeTickCount++
                        }
                        if (!paused) {
                            timerPings.add(
                                TimerPingTrackingDTO(
                                    timestamp = System.currentTimeMillis(),
                                    isPipVisible = isPipVisible,
                                    isNetworkConnected = NetworkUtils.isNetworkConnected()
                                )
                            )
                            lastModifiedList = LastModifiedListDTO(
                                listName = "timerPingList",
                                timestamp = System.currentTimeMillis()
                            )
                        }
                    }
                }
            }
        }, 5000L, 10000L)
        paused = false
        startTimeMs = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Synchronized
    fun onStop() {
        // Because onStop holds the lock, a tick already running finishes before the cancel takes
        // effect.
        pollTimer?.cancel()
        paused = true
        // The interval is recorded only if onStart has set a start time.
        startTimeMs?.let {
            startStopIntervals.add(
                StartStopIntervalTrackingDTO(
                    startTimestamp = it,
                    stopTimeStamp = System.currentTimeMillis()
                )
            )
            lastModifiedList = LastModifiedListDTO(
                listName = "startStopIntervalList",
                timestamp = System.currentTimeMillis()
            )
        }

        // At least three poll-shown ticks are needed, about 25 s at the 5 s delay and 10 s period.
        // As an example, 3 PiP-visible ticks out of 4 give coverage "0.75", and 6 pings over 4
        // ticks give "1.50".
        if (timerTickCount > 2) {
            try {
                // timerPings is copied before serialization, while riderPings and
                // startStopIntervals are passed as they are; null poll entries are filtered out,
                // and a missing cart id becomes an empty string.
                trackingReporter?.sendEvent(
                    eventName = "riderMovementTracking",
                    param1 = trackerCallback?.getCartId() ?: "", // cart id
                    param2 = formatDecimal(
                        activeTickCount.toDouble() /
                                timerTickCount.toDouble(), 2
                    ), // timer coverage time
                    param3 = formatDecimal(
                        pingCount.toDouble() /
                                timerTickCount.toDouble(), 2
                    ), // ping coverage time
                    param4 = formatDecimal(
                        averageIntervalMs ?: 0.0, 2
                    ), // Avg Interval Ms
                    param5 = formatDecimal(
                        averageDistance ?: 0.0, 2
                    ), // Avg Distance
                    param6 = GsonHelper.toJson(
                        RiderTrackingDTO(
                            riderPingTrackingList = riderPings,
                            timerPingTrackingList = ArrayList(timerPings),
                            pollDataTrackingList = trackerCallback?.getPollTrackingData()?.filterNotNull(), // poll timer data
                            startStopIntervalList = startStopIntervals,
                        )
                    )
                )

            } catch (ex : ConcurrentModificationException)  {
                // Sent instead when serialization meets a ConcurrentModificationException; the
                // cause's class name is null if the exception has no cause.
                trackingReporter?.sendEvent(
                    eventName = "riderTrackingFailure",
                    param1 = trackerCallback?.getCartId() ?: "", // cart id
                    param2 = ex.cause?.javaClass?.name, // cause
                    param3 = System.currentTimeMillis().toString(), // data timestamp
                    param4 = lastModifiedList?.let{GsonHelper.toJson(it)} ?: "" // last modified
                )
            }
        }

        // The lists are cleared whether or not an event was sent, so samples from a cycle with two
        // or fewer ticks are dropped while the counters carry over.
        riderPings.clear()
        timerPings.clear()
        startStopIntervals.clear()

        trackerCallback?.showCancelDialog()
        // --- Reset ---
        lastLatLng = null
        // Without this reset, the first ping after a restart would measure its interval and
        // distance across the stopped period.
        lastPingTime = null
    }
}
