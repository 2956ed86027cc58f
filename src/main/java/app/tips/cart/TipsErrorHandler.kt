/*
 * Coroutine exception handler for the tips cart view model. Any uncaught failure is sent as an
 * analytics event and logged as a crash. The header text is then cleared, and an error overlay is
 * shown that is built with a DoOnErrorAction holding the view model.
 */
package app.tips.cart

import app.analytics.AnalyticsEvent
import com.library.zomato.ordering.crystal.tips.DoOnErrorAction
import com.library.zomato.ordering.crystal.tips.TipsCartVMImpl
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TipsErrorHandler(key: CoroutineContext.Key<*>, val viewModel: TipsCartVMImpl) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext,  throwable: Throwable) {
        // Track the failure, then clear the header and show the error overlay
        val builder = AnalyticsEvent.builder()
        builder.eventName = "tips_bottom_sheet_failure"
        builder.var1 = "refresh_bottom_sheet_failure"
        builder.var2 = throwable.localizedMessage
        builder.send()
        ZCrashLogger.logException(throwable)
        // postValue lets these updates come from a background thread; LiveData applies them on the
        // main thread.
        viewModel.headerText.postValue(null)
        viewModel.overlayData.postValue(
            DineUtils.getErrorOverlayData(
                DoOnErrorAction(
                    viewModel
                )
            )
        )
    }

}
