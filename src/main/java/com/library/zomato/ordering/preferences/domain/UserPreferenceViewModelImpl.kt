/*
 * Turns the repository's preference-options response into UI state for a preference sheet: a
 * header, a snippet list, a bottom button and an overlay. overlayLD maps each response status to
 * overlay data, and on success it also fills the other LiveData fields and currentPageData, which
 * the tracking calls later reuse. A radio selection enables the button and emits deselect payloads
 * for the other options. savePreference gathers the selected options' post bodies, launches the
 * save through a helper, tracks it and merges the map into UserPreferenceStore.
 */
package com.library.zomato.ordering.preferences.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.library.zomato.ordering.data.HeaderData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.preferences.data.UserPrefButtonContainerUiData
import com.library.zomato.ordering.preferences.data.UserPreferencePageData
import com.library.zomato.ordering.preferences.data.UserPreferenceRepo
import com.zomato.commons.network.Resource.Status as ResponseActionType
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.search.autosuggest.mapping.SnippetCurator
import app.preferences.data.PreferenceRetryClickListener
import app.ordering.library.common.preferences.helpers.UserPrefTracker
import app.ordering.library.common.rv.payloads.PayloadListData
import app.ordering.library.common.session.UserPreferenceStore
import app.base.ui.atoms.views.rv.radio.payload.SelectedStatePayload
import app.analytics2.SingleLiveEvent
import app.resources3.PrefsHelper
import app.http.GsonHelper
import app.http.utils.NetworkUtils
import app.preferences.data.PreferenceSaveExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.ui.utils.AppUiHelpers

import java.lang.ref.WeakReference

class UserPreferenceViewModelImpl(
    val repo: UserPreferenceRepo,
    snippetInteractionProvider: BaseSnippetInteractionProvider

) : UserPreferenceViewModel, ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Set only on a successful response, so tracking calls made before that receive null.
     */
    internal var currentPageData: UserPreferencePageData? = null
    private val tracker: UserPrefTracker by lazy { UserPrefTracker() }
    /**
     * Ensures a dismiss is tracked at most once per view model instance, even if handleDismiss is
     * called repeatedly.
     */
    private var dismissTracked: Boolean = false
    /**
     * The save helper holds this callback only through a WeakReference, so this field keeps it
     * strongly reachable for as long as the view model lives.
     */
    private val sendPreferenceHelperCallback = SendPreferenceHelperCallback(this)

    override val dismissSheet = SingleLiveEvent<Boolean>()
    override val headerDataLD = MutableLiveData<HeaderData?>()
    override val preferenceSnippetDataLD = MutableLiveData<List<UniversalRvData?>>()
    override val payloadsLD = MutableLiveData<List<PayloadListData>>()
    override val bottomButtonLD = MutableLiveData<UserPrefButtonContainerUiData?>()

    /**
     * Built with LiveData.map, so this mapping and its side effects on the other LiveData fields
     * run only while overlayLD has an active observer.
     */
    override var overlayLD: LiveData<NitroOverlayData> = repo.preferenceOptionsResponseLD.map { res ->

        when (res.status) {

            ResponseActionType.SUCCESS -> {

                // Only the first page is used; with no pages this is null, and null header, list
                // and button data are posted.
                currentPageData = res.data?.response?.pages?.getOrNull(0)
                tracker.trackPage(currentPageData)

                headerDataLD.postValue(currentPageData?.header)
                // Set synchronously rather than posted, so the list is already present when the
                // radio and save handlers read it.
                preferenceSnippetDataLD.value = SnippetCurator.convertSnippetList(
                    currentPageData?.results?.filterNotNull()
                )

                val bottomButtons = currentPageData?.bottomButtons
                // The button starts disabled and only becomes enabled once a radio option is
                // chosen.
                bottomButtonLD.postValue(
                    UserPrefButtonContainerUiData(
                        buttonData = bottomButtons?.firstOrNull(),
                        isEnabled = false,
                        showLoader = false
                    )
                )
                NitroOverlayData().also {
                    it.overlayType = 0
                }
            }

            ResponseActionType.ERROR -> {

                NitroOverlayData().also {
                    // ncvType is 1 when a network is connected and 0 when offline.
                    if (NetworkUtils.isNetworkConnected()) {
                        it.ncvType = 1
                    } else {
                        it.ncvType = 0
                    }
                    it.ncvRefreshClickListener = PreferenceRetryClickListener(this)
                    it.sizeType = 1
                    it.overlayType = 1
                }
            }

            ResponseActionType.LOADING -> AppUiHelpers.createOverlayData(2)
        }
    }

    override fun fetchPreferenceOptions() {
        repo.fetchPreferences(null)
    }

    override fun handleDismiss(reason: String) {
        if (!dismissTracked) {
            dismissTracked = true
            tracker.trackDismiss(currentPageData, reason)
        }
    }

    /**
     * Returns the requested state unchanged, so every selection change is allowed.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return isSelected
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        // If no button data has been set yet, copy is skipped and null is posted.
        bottomButtonLD.postValue(bottomButtonLD.value?.copy(isEnabled = true))
        val list = mutableListOf<PayloadListData>()
        // Every other radio option gets deselected and a payload is emitted for its position
        preferenceSnippetDataLD.value?.forEachIndexed { index, datum ->
            if (datum != null && datum is ZRadioButton3Data && datum != data) {
                val payload = SelectedStatePayload(false)
                // Clearing the model flag means savePreference sees only the chosen option, while
                // the payload refreshes just the bound view. For example, with options at 0, 1 and
                // 2 and option 1 chosen, the updates are Update(0) and Update(2).
                datum.isSelected = false
                list.add(PayloadListData.Update(index, payload))
            }
        }
        payloadsLD.postValue(list)
    }

    override fun savePreference(apiCallActionData: ApiCallActionData, list: List<UniversalRvData?>?) {

        // The loader is shown before the save starts.
        bottomButtonLD.postValue(
            bottomButtonLD.value?.copy(
                showLoader = true
            )
        )

        val callBack = UserPreferenceSaveHelper(WeakReference(sendPreferenceHelperCallback))

        val preferences: HashMap<String, Any> = hashMapOf()
        val listOptions: ArrayList<Any?> = arrayListOf()
        var selectedOption: ZRadioButton3Data? = null

        // Only selected options are collected; if several are selected, all of them are added, and
        // selectedOption keeps the last one.
        list?.forEach { data ->
            if (data is ZRadioButton3Data) {
                if (data.isSelected) {
                    listOptions.add(
                        GsonHelper.getGson().fromJson(
                            data.postBody,
                            HashMap::class.java
                        )
                    )
                    selectedOption = data
                }
            }
        }

        // The request body has the shape {"preferences": [postBody maps]}.
        preferences["preferences"] = listOptions

        // This destructures a Pair built on the spot, so it only renames the values: pair is the
        // preferences map.
        val (pair, selectedOptionData) = Pair(preferences, selectedOption)

        // Failures in the save coroutine go to PreferenceSaveExceptionHandler together with the
        // same helper.
        viewModelScope.launch(PreferenceSaveExceptionHandler(CoroutineExceptionHandler, callBack)) {
            callBack.savePreferences(apiCallActionData, pair)
        }

        // An empty id is sent when no option is selected.
        tracker.trackSavePreference(
            bottomButtonLD.value?.buttonData,
            selectedOptionData?.id ?: ""
        )

        // Merge the saved preferences into the locally kept ones
        val savedPreferences = UserPreferenceStore.savedPreferences ?: HashMap()
        // The store is updated right away, before the save result is known. putAll replaces only
        // the "preferences" key and keeps any other stored keys.
        savedPreferences.putAll(pair)
        UserPreferenceStore.savedPreferences = savedPreferences

        PrefsHelper.putBoolean("show_menu_veg_filter_tour", true)
    }

    class UserPreferenceViewModelFactory(
        private val repo: UserPreferenceRepo,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        /**
         * The unchecked cast returns this view model for whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserPreferenceViewModelImpl(
                repo,
                snippetInteractionProvider) as T
        }
    }

}
