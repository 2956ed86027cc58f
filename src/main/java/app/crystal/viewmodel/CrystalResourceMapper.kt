/*
 * Maps each network Resource of a CrystalResponse to the bare response, pushing UI state into the
 * given CrystalViewModel as a side effect. The status ordinal picks the branch. Ordinal 0 records
 * the server timestamp, sets up the dismiss callback, flags an empty page and reschedules polling.
 * Ordinal 1 shows an overlay. Ordinal 2 resets overlays unless an incremental refresh is running.
 * The response data, which may be null, is returned in every case.
 */
package app.crystal.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.arch.core.util.Function
import app.analytics2.Resource2
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.library.zomato.ordering.crystalrevolution.data.PollingData
import com.zomato.commons.network.Resource
import java.util.concurrent.TimeUnit

class CrystalResourceMapper(private val viewModel: CrystalViewModel) : Function<Resource<CrystalResponse>, CrystalResponse?> {
    override fun apply(resource: Resource<CrystalResponse>): CrystalResponse? {
        val should = true
        when (resource.status.ordinal) {
            0 -> {
                viewModel.appRatingTimestamp = resource.data?.serverTimestamp
                viewModel.onDismissCallback = CrystalResponseLiveDataCallback(viewModel, resource)
                // A response with no order details, no map data and a null or empty item list
                // counts as empty. A non-empty one replays the dismiss callback only if the page
                // was already dismissed, then clears it so it runs once.
                if (resource.data?.orderDetails == null && resource.data?.mapData == null &&
                        (resource.data?.items == null || resource.data?.items?.size ?: 0 < 1)) {
                    viewModel.bannerShownLiveData.value = should
                } else if (viewModel.isDismissed) {
                    viewModel.onDismissCallback?.invoke()
                    viewModel.onDismissCallback = null
                }

                // Reschedule polling with the interval from the response (30 seconds when not given)
                val pollingData: PollingData? = resource.data?.orderDetails?.pollingData
                // The stored runnable is removed before any new one is posted, so a fresh response
                // cancels the previous scheduled poll. A zero pollingTime stops polling.
                viewModel.pendingRunnable?.let { viewModel.handler?.removeCallbacks(it) }
                if (pollingData != null && pollingData.pollingTime != 0L) {
                    val task = PollingTask(viewModel)
                    viewModel.pendingRunnable = task
                    // The handler is created lazily on the main looper and reused afterwards.
                    if (viewModel.handler == null) {
                        viewModel.handler = Handler(Looper.getMainLooper())
                    }
                    // Seconds are converted to milliseconds, so a pollingTime of 15 posts the task
                    // after 15000 ms.
                    val delay = TimeUnit.SECONDS.toMillis(pollingData.pollingTime ?: 30L)
                    viewModel.handler?.postDelayed(task, delay)
                }
            }

            1 -> {
                // Without header data the ncv overlay stream gets the overlay. Once a header
                // exists, the general overlay stream gets it instead.
                if (viewModel.headerLiveData.value == null) {
                    viewModel.ncvOverlayLiveData.value = CrystalViewModel.buildNcvOverlay(viewModel)
                } else {
                    viewModel.overlayLiveData.value = CrystalViewModel.buildNcvOverlay(viewModel)
                }

                viewModel.bottomSheetLiveData.value = false
            }

            // During an incremental refresh nothing changes. Otherwise both overlay streams get
            // the default overlay, and the scroll and bottom-sheet streams get true.
            2 -> if (!viewModel.isIncrementalRefresh) {
                viewModel.overlayLiveData.value = viewModel.createDefaultOverlay()
                viewModel.ncvOverlayLiveData.value = viewModel.createDefaultOverlay()
                viewModel.scrollToLiveData.value = Resource2(should)
                viewModel.bottomSheetLiveData.value = should
            }
        }

        return resource.data
    }
}
