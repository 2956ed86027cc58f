/*
 * Loads the transaction bottom sheet items and exposes them to the view through two LiveData
 * fields. reset() sets the shared overlay, fetches on IO, and retries once on a forbidden
 * response. It then switches to Main and either posts the curated item list or sets the overlay to
 * the no-content config. Uncaught exceptions go to ExceptionHandler, which logs them and posts the
 * same no-content overlay.
 */
package com.application.zomato.zomatoWallet.transactionBottomSheet.domainComponents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evlavik.curator.EvlaVikCuratorDelegate
import wallet.prepaid.ui.WalletUiHelper
import evlavik.transactionsheet.api.TransactionSheetRepository
import evlavik.transactionsheet.api.TransactionSheetViewState
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.transactionBottomSheet.data.EvlaVikTransactionBottomSheetResponseWrapper
import android.view.View.OnClickListener as ClickListener
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class EvlaVikTransactionBottomSheetVMImpl(
    val fetcher: TransactionSheetRepository,
    val curator: EvlaVikCuratorDelegate,
    val apiData: EvlaVikAPIData?
) : ViewModel(), CoroutineScope,
    TransactionSheetViewState {

    /**
     * Keeps the ViewModel's job, so launched work is cancelled when the ViewModel is cleared, but
     * coroutines start on Dispatchers.Default rather than the main dispatcher.
     */
    val coroutineScopeContext = viewModelScope.coroutineContext.plus(Dispatchers.Default)

    class ExceptionHandler(private val impl: EvlaVikTransactionBottomSheetVMImpl) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        // Uses postValue rather than assigning value, because the exception can surface on a
        // background thread; the overlay gets the same settings as the failed-response branch in
        // reset.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
            impl.apply {
                overlayData.apply {
                    overlayType = 1
                    noContentViewData = WalletUiHelper.createSheetConfig()
                }
                overlayLiveData.postValue(overlayData)
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineScopeContext

    /**
     * LIVEDATAS
     * */
    override val itemsLiveData = MutableLiveData<List<UniversalRvData>>()
    override val overlayLiveData = MutableLiveData<NitroOverlayData>()

    /**
     * DATA HOLDERS
     * */
    val overlayData =
        NitroOverlayData().apply {
            overlayType = 2
            sizeType = 5
            progressBarType = 1
            // The no-content view's refresh action reruns reset, so this one NitroOverlayData
            // instance is mutated and reposted on every load.
            ncvRefreshClickListener = (ClickListener { reset() })
        }

    /**
     * Must be called on the main thread, because it assigns LiveData.value directly before
     * launching; the coroutine then moves to IO for the network calls.
     */
    override fun reset() {
        overlayData.overlayType = 2
        overlayLiveData.value = overlayData
        launch(ExceptionHandler(this)) {
            withContext(Dispatchers.IO) {
                // The map stays empty when apiData or its postbackParams is null; otherwise it
                // holds a single postback_params entry.
                val postBackParamsMap = HashMap<String, String>()
                apiData?.postbackParams?.let {
                    postBackParamsMap.put("postback_params", it)
                }
                var response =
                    fetcher.getTransactionBottomSheet(
                        postBackParamsMap,
                        apiData
                    )
                // If the response is forbidden, call the getTransactionBottomSheet API once more
                if (WalletUiHelper.isForbiddenResponse(response)) {
                    response = fetcher.getTransactionBottomSheet(postBackParamsMap, apiData)
                }
                if (WalletUiHelper.isFailedResponse(response)) {
                    // If the call still fails, show error screen. The shared overlay is changed on
                    // Main, where observers read it.
                    withContext(Dispatchers.Main) {
                        overlayData.apply {
                            overlayType = 1
                            noContentViewData = WalletUiHelper.createSheetConfig()
                        }
                        overlayLiveData.value = overlayData
                    }
                    return@withContext
                }
                // A body of another type throws ClassCastException here, which reaches
                // ExceptionHandler; a null body updates neither LiveData, so the overlay keeps the
                // state set at the start of reset.
                val responseData = response.body() as EvlaVikTransactionBottomSheetResponseWrapper?
                withContext(Dispatchers.Main) {
                    responseData?.let {
                        // Both updates run in order on Main; a null results list is passed to
                        // curator.toUniversalList unchanged.
                        overlayData.overlayType = 0
                        overlayLiveData.value = overlayData
                        itemsLiveData.value = curator.toUniversalList(it.response?.results)
                    }
                }
            }
        }
    }

    companion object
}
