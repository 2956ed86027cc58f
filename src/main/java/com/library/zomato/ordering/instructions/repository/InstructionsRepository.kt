package com.library.zomato.ordering.instructions.repository

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.instructions.data.InstructionsFetchResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the delivery instructions page. Results, the full-page loading state, the small progress
 * state and errors are posted to the LiveData below; a new fetch cancels the one in flight.
 */
class InstructionsRepository(
    private val scope: CoroutineScope,
    private val api: InstructionsService = RetrofitHelper.createService(InstructionsService::class.java)
) {
    val responseLD = MutableLiveData<InstructionsFetchResponse>()
    val loadingLD = MutableLiveData<Boolean>()
    val progressLD = MutableLiveData<Boolean>()
    val errorLD = MutableLiveData<String>()

    private var job: Job? = null
    private var fetchCount = 0

    /**
     * updateOnNetwork false reuses the page already loaded (if any) instead of asking the server;
     * shouldCleanOnUpdate shows the full-page loader in place of the current page; showProgressBar
     * shows the small progress indicator while the request runs.
     */
    fun fetchDeliveryInstructions(
        params: HashMap<String, String>,
        updateOnNetwork: Boolean,
        shouldCleanOnUpdate: Boolean,
        showProgressBar: Boolean
    ) {
        if (!updateOnNetwork) {
            responseLD.value?.let {
                responseLD.value = it
                return
            }
        }
        if (shouldCleanOnUpdate) loadingLD.value = true
        if (showProgressBar) progressLD.value = true
        job?.cancel()
        val fetchNumber = ++fetchCount
        job = scope.launch {
            try {
                responseLD.postValue(api.fetchInstructions(params))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorLD.postValue(e.message ?: "")
            } finally {
                // A fetch cancelled by a newer one leaves the loaders to the newer one.
                if (fetchNumber == fetchCount) {
                    loadingLD.postValue(false)
                    progressLD.postValue(false)
                }
            }
        }
    }
}
