/*
 * Drives a form bottom sheet: it takes sheet data either inline or from an API call, turns the
 * items into list rows, and publishes the header, rows, bottom button and overlay state through
 * LiveData for the view to observe. loadBottomSheetContent is the entry point. It either renders
 * the sheet directly or calls fetchApiData, whose callback parses the response in
 * processNetWorkResponse and then renders it or shows an error overlay. The bottom button's
 * enabled flag is shared state written by rendering, radio selections and text field checks, so
 * the last write wins. currentBottomSheetData holds the last loaded sheet and is what retries from
 * the error overlay use.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

import app.actions.api.ApiCallActionHandler
import app.http.GsonHelper as BaseGsonParser
import app.http.Callback
import app.http.utils.NetworkUtils
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.location.search.LocationSearchSource

/**
 * Calls to BaseSnippetInteractionProvider go to the given provider, except the callbacks this
 * class overrides: radio checks, form fields and timer finish.
 */
class GenericFormBottomSheetVMImpl(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), GenericFormBottomSheetVM, BaseSnippetInteractionProvider by snippetInteractionProvider {

    override val headerDataLD = MutableLiveData<GenericFormBottomSheetData.Header>()
    override val pageContent = MutableLiveData<List<UniversalRvData>>()
    override val bottomButtonLD = MutableLiveData<ButtonData>()
    /**
     * Written from several places (radio checks, text field checks, rendering), so its value
     * reflects whichever of these ran last.
     */
    override val bottomButtonEnabledLD: MutableLiveData<Boolean> = MutableLiveData()
    override val overlayLiveData = MutableLiveData<NitroOverlayData>()
    override val customOverlayLiveData = MutableLiveData<ErrorType1Data>()
    override val radioButtonStateChangeLD = MutableLiveData<Pair<ZRadioButtonData, Int>>()

    /**
     * Set both when content is loaded and when it is rendered, so after an API response it holds
     * the parsed response rather than the original request data.
     */
    private var currentBottomSheetData: GenericFormBottomSheetData? = null

    override val getBottomSheetData: GenericFormBottomSheetData?
        get() = currentBottomSheetData

    override val locationSearchSource: LocationSearchSource
        get() = LocationSearchSource.GENERIC_BOTTOMSHEET_PROMPT

    /**
     * The enabled flag is set at once with value, while the radio change is posted and reaches
     * observers later on the main thread.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        bottomButtonEnabledLD.value = data.isSelected
        radioButtonStateChangeLD.postValue(Pair(data, position))
    }

    /**
     * The status decides overlayType; only the error branch also sets the connectivity-based
     * ncvType and a refresh listener.
     */
    override fun getOverlayContent(overlayStatus: Resource.Status): NitroOverlayData {
        return NitroOverlayData().apply {
            when (overlayStatus) {
                Resource.Status.SUCCESS -> {
                    overlayType = 0
                }
                Resource.Status.LOADING -> {
                    overlayType = 2
                }
                else -> {
                    ncvType = if (NetworkUtils.isNetworkConnected()) 1 else 0

                    // A retry re-fetches from currentBottomSheetData at click time, so it uses
                    // whichever sheet was loaded most recently.
                    ncvRefreshClickListener = View.OnClickListener {
                        fetchApiData(currentBottomSheetData?.apiData)
                    }

                    overlayType = 1
                }
            }
        }
    }

    /**
     * A null action does nothing at all, not even the loading overlay.
     */
    fun fetchApiData(apiCallActionData: ApiCallActionData?) {
        apiCallActionData?.let {
            overlayLiveData.value = getOverlayContent(Resource.Status.LOADING)
            ApiCallActionHandler.callApi(
                it,
                object : Callback<Any> {
                    override fun onSuccess(response: Any) {
                        overlayLiveData.value = getOverlayContent(Resource.Status.SUCCESS)
                        processNetWorkResponse(response)
                    }

                    override fun onFailure(throwable: Throwable?) {
                        overlayLiveData.setValue(getOverlayContent(Resource.Status.ERROR))
                    }
                }
            )
        }
    }

    /**
     * Goes through a Gson JSON tree so an untyped response can be parsed into typed models. If the
     * response is not a JSON object, asJsonObject throws and the catch below shows the generic
     * error overlay.
     */
    private fun processNetWorkResponse(response: Any) {
        try {
            val jsonData = BaseGsonParser.getGson().toJsonTree(response).asJsonObject

            val bottomSheetData = BaseGsonParser.fromJson(
                jsonData.toString(),
                GenericFormBottomSheetData::class.java
            )
            // Only a null items list counts as failure here; an empty list is still rendered.
            if (bottomSheetData?.items != null) {
                renderBottomSheet(bottomSheetData)
            } else {
                // Without items, an error_state object in the response supplies a custom error
                // screen; if it is missing, the generic error overlay is shown instead.
                val mErrorData =
                    jsonData.get(ERROR_STATE)
                        ?.let { errorData ->
                            BaseGsonParser.fromJson(
                                errorData.toString(),
                                ErrorType1Data::class.java
                            )
                        }

                if (mErrorData != null) {
                    customOverlayLiveData.value = mErrorData
                } else {
                    overlayLiveData.setValue(getOverlayContent(Resource.Status.ERROR))
                }
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            overlayLiveData.setValue(getOverlayContent(Resource.Status.ERROR))
        }
    }

    /**
     * Always clears the custom overlay, whatever data is passed.
     */
    fun clearCustomOverlay(data: ErrorType1Data?) {
        customOverlayLiveData.value = null
    }

    override fun handleFormField(formField: FormFieldData) {
        when (formField) {
            is CheckBoxModel -> {
                // Turns a null isChecked into false and keeps true as true.
                formField.isChecked = formField.isChecked == true
            }

            is TextFieldType2Data -> {
                // A missing text becomes empty text, so its length counts as 0 in the checks
                // below.
                formField.text = formField.text ?: TextData("")

                val fieldLength = formField.text?.text?.length ?: 0
                // With no minimum set, the lower bound is 0, so an empty required field with no
                // bounds still enables the button.
                val fieldMinLength = formField.minTextLength ?: 0
                val fieldMaxLength = formField.maxTextLength ?: Int.MAX_VALUE

                // Enabled when isOptional is true or the length is within the bounds. For
                // example, with min 3 and no max on a required field, "ab" (2) disables the
                // button and "abc" (3) enables it. An optional field leaves the button enabled
                // whatever the length.
                bottomButtonEnabledLD.value =
                    formField.isOptional == true || fieldLength in fieldMinLength..fieldMaxLength
            }
        }
    }

    override fun loadBottomSheetContent(bottomSheetData: GenericFormBottomSheetData) {
        currentBottomSheetData = bottomSheetData

        // When an API url is present, the fetched response is used even if inline items exist.
        // With no items and no url, nothing is rendered or fetched.
        if (bottomSheetData.items.isNullOrEmpty() || bottomSheetData.apiData?.url != null) {
            val elementsOfTypeApiData = bottomSheetData.apiData?.url
            if (!elementsOfTypeApiData.isNullOrEmpty()) {
                fetchApiData(bottomSheetData.apiData)
            }
        } else {
            renderBottomSheet(bottomSheetData)
        }
    }

    override fun onTimerFinish(data: ActionItemData?) {
        // Any other action data is ignored.
        if (data?.actionData is ErrorType1Data) {
            customOverlayLiveData.value = data.actionData as ErrorType1Data
        }
    }

    fun trackImpression(trackingData: BaseTrackingData?) {
        // isTracked is set after sending, so each tracking object fires the page_success event at
        // most once, even across re-renders.
        trackingData?.takeIf { !it.isTracked }?.let {
            AnalyticsTracker.sendAnalyticsEvent(it, "page_success")
            it.isTracked = true
        }
    }

    fun renderBottomSheet(bottomSheetData: GenericFormBottomSheetData) {
        // Clears any custom error overlay from an earlier failure before showing new content.
        clearCustomOverlay(null)
        currentBottomSheetData = bottomSheetData
        // The curator turns the raw items into the row models the list shows.
        val page = SearchResultCurator.curateResults(bottomSheetData.items, null)
        var previousItem: UniversalRvData? = null
        // Branches are checked in order and the first match wins, so an item that matches an
        // earlier branch never reaches the later ones.
        page.forEachIndexed { index, universalRvData ->
            when (universalRvData) {
                is TextSnippetType10Data -> {
                    universalRvData.spacingConfiguration = DineUtils.getSpacingConfiguration(
                        leftRes = R.dimen.dimen_0,
                        topRes = R.dimen.size_12,
                        rightRes = R.dimen.dimen_0,
                        bottomRes = R.dimen.size_12
                    )
                }
                is CheckBoxModel -> {
                    universalRvData.spacingConfiguration = DineUtils.getSpacingConfiguration(
                        leftRes = R.dimen.dimen_0,
                        topRes = if (index == 0) R.dimen.size_12 else R.dimen.dimen_0,
                        rightRes = R.dimen.dimen_0,
                        bottomRes = R.dimen.dimen_16
                    )
                }
                is FormFieldData -> {
                    handleFormField(universalRvData)
                }
                is ZRadioButtonData -> {
                    // Only the first radio button of a group sets the initial bottom button state
                    if ((previousItem as? ZRadioButtonData) == null) {
                        bottomButtonEnabledLD.value =
                            page.filterIsInstance<ZRadioButtonData>().firstOrNull {
                                it.isSelected
                            } != null
                    }
                }
            }
            previousItem = universalRvData
        }
        // LiveData is published after the loop so observers see rows whose spacing and state are
        // already set.
        headerDataLD.value = bottomSheetData.header
        pageContent.value = page
        bottomButtonLD.value = bottomSheetData.bottomButton
        // This relies on the sheet data itself being a BaseTrackingData.
        trackImpression(bottomSheetData)
    }

    /**
     * Ignores modelClass and always builds this view model around the given provider.
     */
    class Factory(
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericFormBottomSheetVMImpl(snippetInteractionProvider) as T
    }

    companion object {
        /**
         * The JSON key read from responses that have no items.
         */
        const val ERROR_STATE = "error_state"
    }
}
