/*
 * Loads a user-details form from UserDetailsRepository, turns its results into list rows through
 * the curator, and publishes them with footer, header text and overlay state through LiveData
 * fields the UI observes. loadPage fills inputItems and documentViewData, which validateInputs
 * reads to set submitEnabledLD after each load and each keyboard show. onSubmitClicked sends the
 * current rows back and reports either the response or the server message. Both network paths run
 * on the IO dispatcher and switch to Main before setting values. Exceptions in either path go to
 * nested handlers that log them and reset the overlay or the progress flag.
 */
package com.application.zomato.zomatoWallet.userdetails.domainComponents

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.analytics.AnalyticsTracker
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.userdetails.data.FooterData
import com.application.zomato.zomatoWallet.userdetails.data.ZInputTypeEvlaVikUserDetailsData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsDocumentViewData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsResponseContainer
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsSubmitResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData.Companion.isValid
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.utils.extensions.trackOnEvent
import app.core.ui.atoms.tracking.TrackingProvider
import android.view.View.OnClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import evlavik.curator.EvlaVikCuratorDelegate
import wallet.prepaid.ui.WalletUiHelper
import evlavik.userdetails.api.UserDetailsRepository
import evlavik.userdetails.api.UserDetailsViewState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope for the launch calls below; when apiData is null, a default
 * EvlaVikAPIData is built for each request.
 */
class EvlaVikUserDetailsVMImpl(
    private val fetcher: UserDetailsRepository,
    private val curator: EvlaVikCuratorDelegate,
    private val apiData: EvlaVikAPIData?,
) : ViewModel(), CoroutineScope, UserDetailsViewState {

    /**
     * Last body received by loadPage, set on the main thread and replaced even when the new body
     * is null.
     */
    private var responseContainer: EvlaVikUserDetailsResponseContainer? = null
    /**
     * Dispatchers.Default replaces viewModelScope's dispatcher, so launched blocks start off the
     * main thread but still share its Job and are cancelled with the ViewModel.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    private val itemsLD = MutableLiveData<List<UniversalRvData>>()
    override val overlayLD = MutableLiveData<NitroOverlayData>()

    /**
     * One overlay instance is changed and re-published for every state; its refresh click calls
     * loadPage again, which resets the type to 2 before fetching.
     */
    private val overlayData = NitroOverlayData().apply {
        setOverlayType(2)
        sizeType = 5
        progressBarType = 1
        ncvRefreshClickListener = object : OnClickListener {
            override fun onClick(view: View) {
                loadPage()
            }
        }
    }

    private val footerLD = MutableLiveData<FooterData>()
    private val headerTextLD = MutableLiveData<String>()
    private val submitEnabledLD = MutableLiveData<Boolean>()
    private val submitResponseLD = MutableLiveData<EvlaVikUserDetailsSubmitResponse?>()
    private val submitLoadingLD = MutableLiveData<Boolean>()
    private val resetTriggerLD = MutableLiveData<Unit?>()
    private val submitErrorLD = MutableLiveData<String>()
    /**
     * Filled by loadPage from the curated rows; while null, validateInputs checks nothing for
     * inputs.
     */
    private var inputItems: List<ZInputTypeData>? = null
    /**
     * Set both by loadPage (the first document row, or null) and by onDocumentSelected.
     */
    private var documentViewData: EvlaVikUserDetailsDocumentViewData? = null

    /**
     * Backed by resetTriggerLD, which gets null posted on every validateInputs call.
     */
    override val navigationLiveData: MutableLiveData<Unit?>
        get() = resetTriggerLD

    override val progressVisibleLiveData: MutableLiveData<Boolean>
        get() = submitLoadingLD

    override val submitResponseLiveData: MutableLiveData<EvlaVikUserDetailsSubmitResponse?>
        get() = submitResponseLD

    override val itemsLiveData: MutableLiveData<List<UniversalRvData>>
        get() = itemsLD

    override val submitEnabledLiveData: MutableLiveData<Boolean>
        get() = submitEnabledLD

    /**
     * Backed by submitErrorLD, so observers of this field receive the message of an unsuccessful
     * submit.
     */
    override val titleLiveData: MutableLiveData<String>
        get() = submitErrorLD


    override fun onKeyboardShown() {
        validateInputs()
    }

    override fun onKeyboardHidden() {
    }

    override val footerLiveData: MutableLiveData<FooterData>
        get() = footerLD

    /**
     * Backed by headerTextLD, which loadPage fills from response.headerData.text.
     */
    override val errorLiveData: MutableLiveData<String>
        get() = headerTextLD

    /**
     * Posts true as soon as any input row or the document's input reports isValid() false, and
     * posts false only when every check passes. Example: if there are two inputs and the second is
     * invalid, the loop returns at the second and documentViewData is not checked. postValue lets
     * this run from any thread.
     */
    fun validateInputs() {

        resetTriggerLD.postValue(null)

        inputItems?.forEach {
            if (!it.isValid()) {
                submitEnabledLD.postValue(true)
                return
            }
        }

        // The chain is non-null only when zInputTypeData exists and isValid() returned false; a
        // missing document or a missing input counts as passing.
        if (documentViewData?.zInputTypeData?.let { it.isValid() }?.takeIf { !it } != null) {
            submitEnabledLD.postValue(true)
            return
        }
        submitEnabledLD.postValue(false)
    }

    /**
     * Only changes overlayData; callers must publish it through overlayLD themselves.
     */
    private fun showNoContentOverlay() {
        overlayData.run {
            setOverlayType(1)
            noContentViewData = WalletUiHelper.createSheetConfig()
        }
    }

    /**
     * Sets overlayLD.value directly, so this must be called on the main thread; the fetch itself
     * runs on IO.
     */
    override fun loadPage() {
        overlayData.setOverlayType(2)
        overlayLD.value = overlayData
        launch(LoadPageErrorHandler(CoroutineExceptionHandler, this@EvlaVikUserDetailsVMImpl)) {
            withContext(Dispatchers.IO) {
                var isRequestSuccessful = fetcher.getUserDetails(apiData ?: EvlaVikAPIData())

                // A forbidden response is retried once
                if (WalletUiHelper.isForbiddenResponse(isRequestSuccessful)) {
                    isRequestSuccessful = fetcher.getUserDetails(apiData ?: EvlaVikAPIData())
                }

                // A failure after the retry ends the load with the no-content overlay; postValue
                // is needed because this runs on IO.
                if (WalletUiHelper.isFailedResponse(isRequestSuccessful)) {
                    showNoContentOverlay()
                    overlayLD.postValue(overlayData)
                    return@withContext
                }

                val responseContainer = isRequestSuccessful.body()
                // If the body or its response is null, responseContainer is still stored, but no
                // other value changes.
                withContext(Dispatchers.Main) {
                    this@EvlaVikUserDetailsVMImpl.responseContainer = responseContainer
                    responseContainer?.response?.let { response ->
                        overlayData.setOverlayType(0)
                        overlayLD.value = overlayData
                        val curatedResults = curator.toUniversalList(response.results)
                        itemsLD.value = curatedResults
                        footerLD.value = response.footerData
                        headerTextLD.value = response.headerData?.text
                        // Only rows of these two types feed validation, so the validateInputs call
                        // below sets the first submit state for the new rows.
                        inputItems = curatedResults.filterIsInstance<ZInputTypeEvlaVikUserDetailsData>()
                        documentViewData = curatedResults.filterIsInstance<EvlaVikUserDetailsDocumentViewData>().getOrNull(0)
                        validateInputs()
                        AnalyticsTracker.instance.trackOnEvent(response, "impression")
                    }
                }
            }
        }
    }

    /**
     * Replaces the document chosen by loadPage; no validation runs until the next validateInputs
     * call.
     */
    override fun onDocumentSelected(data: EvlaVikUserDetailsDocumentViewData?) {
        documentViewData = data
    }

    /**
     * The tap is tracked only when button data is given, and is tagged with the selected item id
     * from the current rows or with an empty string.
     */
    override fun onSubmitClicked(data: ButtonData?) {
        data?.let {
            val selectedType = WalletUiHelper
                .findSelectedItemId(itemsLD.value ?: emptyList())
            AnalyticsTracker.instance.trackOnEvent(it, "tap", mapOf("var1" to selectedType.orEmpty()))
        }
        submitLoadingLD.value = true
        launch(SubmitErrorHandler(CoroutineExceptionHandler, this@EvlaVikUserDetailsVMImpl)) {
            withContext(Dispatchers.IO) {
                // The payload is built from itemsLD at send time, so the retry sends the rows as
                // they are at that moment.
                var isRequestSuccessful =
                    fetcher.submitUserDetails(
                        WalletUiHelper
                            .mapInputFields(itemsLD.value ?: emptyList())
                    )

                // A forbidden response is retried once
                if (WalletUiHelper.isForbiddenResponse(isRequestSuccessful)) {
                    isRequestSuccessful =
                        fetcher.submitUserDetails(
                            WalletUiHelper
                                .mapInputFields(itemsLD.value ?: emptyList())
                        )
                }

                // On failure, the progress flag is cleared and the no-content overlay replaces the
                // form, as for a failed load.
                if (WalletUiHelper.isFailedResponse(isRequestSuccessful)) {
                    submitLoadingLD.postValue(false)
                    showNoContentOverlay()
                    overlayLD.postValue(overlayData)
                    return@withContext
                }

                val resp = isRequestSuccessful.body()

                withContext(Dispatchers.Main) {
                    submitLoadingLD.value = false
                    // Any status other than the exact string success goes to the else branch.
                    // There, the server message is sent to submitErrorLD, and if the response is a
                    // TrackingProvider, a tap event carrying the message as var6 is sent.
                    if (resp?.status == "success") {
                        submitLoadingLD.value = false
                        submitResponseLD.value = resp?.response
                    } else {
                        submitErrorLD.value = resp?.message
                        (resp?.response as? TrackingProvider)?.let { provider ->
                            val selectedType = WalletUiHelper
                                .findSelectedItemId(itemsLD.value ?: emptyList())

                            AnalyticsTracker.instance.trackEvent(
                                provider,
                                "tap",
                                mapOf(
                                    "var1" to selectedType.orEmpty(),
                                    "var6" to resp?.message.orEmpty()
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so an exception in the loadPage
     * coroutine is logged and shows the no-content overlay; postValue is used because it may run
     * on any thread.
     */
    private class LoadPageErrorHandler(
        handler: CoroutineContext.Key<*>,
        private val impl: EvlaVikUserDetailsVMImpl
    ) : AbstractCoroutineContextElement(handler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
            impl.showNoContentOverlay()
            impl.overlayLD.postValue(impl.overlayData)
        }
    }

    /**
     * Handles exceptions from the submit coroutine by logging them and clearing only the progress
     * flag; the overlay and the error text are left unchanged.
     */
    private class SubmitErrorHandler(
        handler: CoroutineContext.Key<*>,
        private val impl: EvlaVikUserDetailsVMImpl
    ) : AbstractCoroutineContextElement(handler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZCrashLogger.logException(exception)
            impl.submitLoadingLD.postValue(false)
        }
    }
}
