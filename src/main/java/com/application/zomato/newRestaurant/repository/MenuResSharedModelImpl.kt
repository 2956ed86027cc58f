/*
 * Coordinates one shared master-data request for the restaurant's menu, review and info tabs. Each
 * fetch is keyed by a tab string taken from the requesting callback's type, replaces that tab's
 * earlier job, runs the network call on IO with a reporting exception handler, then switches to
 * Main to publish the result through masterDataLiveData. The result goes to the callback
 * registered under the tab the response names. postbackParams from each response are sent with the
 * next fetch, and refreshTabs later pings the registered callbacks.
 */
package com.application.zomato.newRestaurant.repository

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.menucart.callbacks2.MasterApi
import app.cart.payment.CartScreenCallback
import core.menu.shared.DelayedTabRunnable
import core.menu.shared.ResMenuSharedModel
import review.search.presenter.ReviewsRequest
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MenuResSharedModelImpl(
    val initModel: ResMenuInitModel?,
    private val menuService: MasterApi?,
    private val scope: CoroutineScope?
) : ResMenuSharedModel {

    var postbackParams: String? = null
    /**
     * A MENU flow maps to "menu" and REVIEW to "review". Any other flow, or a null initModel or
     * flow, starts on "info".
     */
    var initialTabId : String =
        initModel?.flow?.let {
            when (it) {
                ResMenuInitModel.Flow.MENU -> MENU
                ResMenuInitModel.Flow.REVIEW -> REVIEW
                else -> INFO
            }
        } ?: INFO

    private val exceptionHandler = ExceptionHandler()
    /**
     * Holds one entry per tab: the latest job and the callback that asked for it. A newer fetch
     * for the same tab overwrites the older entry.
     */
    private val tabsMap : HashMap<String, Pair<Job?, CartScreenCallback?>> = HashMap()
    val masterDataLiveData : MutableLiveData<Resource<MasterApiResponseData>> = MutableLiveData()

    /**
     * Both launchers return null and run nothing when no scope was supplied.
     */
    override fun executeOnMain(block: suspend () -> Unit): Job? =
        scope?.launch(Dispatchers.Main) {
            block()
        }

    override fun executeOnBackground(element: CoroutineContext.Element, block: suspend () -> Unit): Job? = scope?.launch(Dispatchers.IO + element) {
        block()
    }

    /**
     * Runs 1000 ms later on the main looper and calls onPaymentComplete on every registered
     * callback. The menu tab is skipped unless refreshMenu is true.
     */
    override fun refreshTabs(refreshMenu : Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            tabsMap.forEach {
                if (it.key == MENU && !refreshMenu) return@forEach
                it.value.second?.onPaymentComplete()
            }
        }, LONG_DELAY_MS)
    }

    /**
     * Refreshes only on a real change. With a null initModel the stored id reads as null, so every
     * call refreshes.
     */
    override fun updateResId(resId: Int) {
        if (initModel?.resId != resId) {
            initModel?.resId = resId
            refreshTabs(false)
        }
    }

    override fun fetchTabData(postBodyParams: Map<String, String>?, id: CartScreenCallback?) : Boolean {
        // A ReviewsRequest maps to "review" and a ResMenuSharedModel to "menu". Any other
        // callback, including null, maps to "info".
        val fetchingForId =
        if (id is ReviewsRequest) REVIEW
        // The menu's repository is the other tab callback that shares this model.
        else if (id is ResMenuSharedModel) MENU
        else INFO
        // Cancels the tab's previous request so that only the latest one for that tab stays in
        // flight.
        tabsMap[fetchingForId]?.first?.cancel()
        tabsMap[fetchingForId] = Pair(
            executeOnBackground(exceptionHandler) {
                masterDataLiveData.postValue(Resource.loading())
                // With a null initModel the id sent is 0. With no menuService, resData is null and
                // the error branch below runs.
                val resData = menuService?.fetchMasterData(initModel?.resId ?: 0,fetchingForId,postBodyParams, postbackParams)
                executeOnMain {
                    // The callback is found by the response's selectedTabId, not by fetchingForId,
                    // so a reply can reach another tab. If that tab has no entry, the callback is
                    // null.
                    val callId = tabsMap[resData?.data?.selectedTabId]?.second
                    postbackParams = resData?.data?.masterPostbackParams
                    if (resData?.status == NetworkResource.Status.SUCCESS) {
                        if (resData.data != null) {
                            // The runnable fires 100 ms later, so the LiveData success value below
                            // is set before it runs.
                            Handler(Looper.getMainLooper()).postDelayed(
                                DelayedTabRunnable(callId, resData),
                                SHORT_DELAY_MS
                            )
                            masterDataLiveData.value = Resource.success(resData.data!!)
                        } else {
                            callId?.onFailure(null)
                            masterDataLiveData.value = Resource.error()
                        }
                    } else {
                        callId?.onFailure(null)
                        masterDataLiveData.value = Resource.error()
                    }}
            }, id
        )
        tabsMap[fetchingForId]?.apply {
            this.first?.start()
        }
        // Returns true on every call, whatever the outcome of the fetch.
        return true
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val resId : Int = initModel?.resId ?:0
            val type = SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE
            val exceptionString: String? = exception.localizedMessage
            val requestUrl = "{restaurant_orp/$resId}"
            // A cancelled job is not reported as a screen failure
            if (exception !is CancellationException) {
                val builder = AnalyticsEvent.builder()
                builder.eventName = "NO_CONTENT_VIEW_ERROR_SHOWN"
                builder.var1 = type.name
                builder.var2 = exceptionString ?: ""
                builder.url = requestUrl
                builder.var3 = "Called in MenuResSharedModelImpl"
                AnalyticsTracker.track(builder.build(), "")
            }
            exception.printStackTrace()
        }
    }

    companion object {
        private const val SHORT_DELAY_MS: Long = 100
        private const val LONG_DELAY_MS: Long = 1000
        private const val MENU = "menu"
        private const val REVIEW = "review"
        private const val INFO = "info"
    }
}
