/*
 * View model that loads data through repo.fetchPermissions and exposes it as read-only LiveData.
 * clearState is the entry point: it cancels any running load, shows a shimmer overlay, then
 * fetches on the IO dispatcher. On success it publishes the header and the whole response. On a
 * null response it posts an error overlay with a retry. Exceptions thrown in the coroutine go to
 * ExceptionHandler, which also retries through clearState. Action clicks are forwarded as a data
 * and click-event pair.
 */
package com.application.zomato.user.telvoTia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.SingleLiveEvent
import app.ui.action.ActionClickEvent
import app.telvotia.repo.TelvoTiaDataSource
import app.telvotia.viewmodel.TelvoTiaViewModel
import com.application.zomato.user.telvoTia.data.TelvoTiaInitModel
import com.application.zomato.user.telvoTia.data.TelvoTiaResponse
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TelvoTiaVMImpl(val initModel: TelvoTiaInitModel?, val repo: TelvoTiaDataSource) : ViewModel(), TelvoTiaViewModel {

    /**
     * Holds the current load so that a later clearState call can cancel it before starting
     * another.
     */
    var loadJob: Job? = null

    val headerData = MutableLiveData<GenericBottomSheetData.Header?>()
    val tabsData = MutableLiveData<TelvoTiaResponse?>()
    val overlayData = MutableLiveData<NitroOverlayData>()
    val actionItemData = SingleLiveEvent<Pair<ActionItemData?, ActionClickEvent>?>()

    /**
     * Last non-null response. It is never reset, so it stays in place after a later failed load.
     */
    var response: TelvoTiaResponse? = null

    override fun performAction(data: ActionItemData?, clickEvent: ActionClickEvent) {
        actionItemData.postValue(data to clickEvent)
    }

    override val overlayLD: LiveData<NitroOverlayData>
        get() = overlayData

    override val actionItemDataLD: LiveData<Pair<ActionItemData?, ActionClickEvent>?>
        get() = actionItemData

    override val tabsLD: LiveData<TelvoTiaResponse?>
        get() = tabsData

    override val headerLD: LiveData<GenericBottomSheetData.Header?>
        get() = headerData

    override fun clearState() {
        if (loadJob != null && loadJob!!.isActive) {
            loadJob!!.cancel()
        }

        // Show the shimmer layout while the data loads
        overlayData.postValue(NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            shimmerLayoutID = 2131560070
        })

        loadJob = viewModelScope.launch(Dispatchers.IO + ExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            // A null init model or a null map makes the fetch use an empty map.
            val response = repo.fetchPermissions(initModel?.map ?: hashMapOf())
            if (response != null) {
                this@TelvoTiaVMImpl.response = response
                overlayData.postValue(DineUtils.getHiddenOverlayData())
                headerData.postValue(response.header)
                tabsData.postValue(response)
            } else {
                // The retry lambda calls clearState again, which starts a fresh load.
                overlayData.postValue(DineUtils.getErrorOverlayData { clearState() })
            }
        }
    }
}
