/*
 * Sits between an address form screen and an AddressSelectionView repository. Repo data is exposed
 * as LiveData, some of it mapped to booleans, and user actions such as tag toggles, text edits,
 * focus changes and button taps are passed back to repo. The init block wires the mediators:
 * elements follows repo.actionItem, and the dialog flag follows both the repo load state and
 * editEnabled. showNcv is kept active by a forever observer that onCleared must remove. One-shot
 * signals to the screen, such as opening search or publishing the final address, go through
 * SingleLiveEvent fields, and Factory builds the model around a given repo.
 */
package app.address.viewmodel

import android.location.Location
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.http.utils.NetworkUtils
import app.location.address2.AddressSelectionView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV2Data
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.ArrayList

class AddressFormViewModel(val repo: AddressSelectionView) : ViewModel(),
    AddressSearchContract {
    /**
     * The Unit and Void events are fired with null as a bare signal (see requestLocation and
     * validateField).
     */
    val searchEventData = SingleLiveEvent<Unit>()
    val searchConfigEventData = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    val navigateEventData = SingleLiveEvent<Void>()
    override val addressResultEvent = SingleLiveEvent<AddressResultModel>()

    /**
     * Fed only by ActionItemObserver in init, which wraps each non-null repo.actionItem value in
     * Resource2.
     */
    val elements: MediatorLiveData<Resource2<ActionItemData>> = MediatorLiveData()
    val errorText = repo.formattedAddress
    val hintText = repo.searchHint
    val headerText = repo.pendingEvent
    /**
     * True only while the repo load state is FAILED (or LOADING, on the next line); null maps to
     * false.
     */
    val isFailed: LiveData<Boolean> = repo.resultState.map(LoadStateMapper.failedMapper::apply)
    val isLoading: LiveData<Boolean> = repo.resultState.map(LoadStateMapper.loadingMapper::apply)
    /**
     * Recomputed on every isFailed emission: 0 when the network is connected, 1 when it is not.
     */
    val showNcv: LiveData<Int?> = isFailed.map { isFailed -> if (NetworkUtils.isNetworkConnected()) 0 else 1 }

    val isSaveEnabled = repo.saveEnabled
    /**
     * A null loadingVisible counts as false.
     */
    val isSaveButtonEnabled: LiveData<Boolean> =
        repo.loadingVisible.map(IsTrueMapper::apply)

    val isEditable = repo.isEditMode
    val searchText = MutableLiveData<String?>("")
    var selectedIndex = MutableLiveData<Int?>()
    val dialogTextLiveData = MediatorLiveData<Boolean>()
    val editEnabled = MutableLiveData<Boolean>()
    val footerText = MutableLiveData<String>()
    val separator = SeparatorItemData().apply { sidePadding = 0 }
    /**
     * Does nothing with the values it receives. It exists so that observeForever keeps the showNcv
     * mapping active, and it must be removed in onCleared.
     */
    val ncvObserver: Observer<Int?> = IgnoringObserver()


    init {

        elements.addSource(repo.actionItem, ActionItemObserver(elements))

        // Any other state, or null, resets the dialog flag to false.
        dialogTextLiveData.addSource(repo.loadState) { loadState ->
            var v = false
            if (loadState != null) {
                // The first load state shows the dialog, the second one publishes the result
                when (loadState.ordinal) {
                    0 -> v = true
                    1 -> handleSuccessState()
                }
            }
            dialogTextLiveData.setValue(v)
        }
        // Both sources write to the same mediator, so whichever emits last wins. A null
        // editEnabled is ignored.
        dialogTextLiveData.addSource(editEnabled) { editEnabled ->
            if (editEnabled != null) {
                dialogTextLiveData.setValue(editEnabled)
            }
        }
        showNcv.observeForever(ncvObserver)
        footerText.value = ResourceUtils.getString(R.string.enter_address_details)
    }

    private fun handleSuccessState() {
        addressResultEvent.value = repo.resultModel
    }

    /**
     * If the repo is already snapped, only its snapped flag is set to snap. Otherwise the search
     * screen is requested through searchEvent. Example: onCloseRequested with a snapped repo sets
     * the flag to false.
     */
    fun requestLocation(snap: Boolean) {
        if (repo.isSnapped) {
            repo.setSnapped(snap)
        } else {
            searchEventData.setValue(null)
        }
    }

    override fun updateLocation(location: Location?) {
        repo.onDeviceLocation(location)
    }

    override val headerLD: LiveData<String>
        get() = headerText as LiveData<String>

    override val footerLD: LiveData<String>
        get() = footerText

    override val hintLD: LiveData<String?>
        get() = hintText

    override val index: LiveData<Int>
        get() = selectedIndex as LiveData<Int>

    override val actionLD: LiveData<Resource2<ActionItemData>>
        get() = elements

    override val errorLD: LiveData<String>
        get() = errorText as LiveData<String>

    /**
     * Confirms first. It then hides the save button if saving was enabled, or restarts the
     * snapping location request if it was not.
     */
    override fun dismissScreen() {
        repo.onConfirmClicked()
        if (isSaveEnabled.getValue() == true) {
            repo.setSaveVisible(false)
        } else {
            requestLocation(true)
        }
    }

    override val loadingLD: LiveData<Boolean>
        get() = isSaveEnabled as LiveData<Boolean>
    override val enabledLD: LiveData<Boolean>
        get() = isSaveButtonEnabled
    override val dialogLD: LiveData<Boolean>
        get() = dialogTextLiveData
    override fun isInputValid(): Boolean = isEditable

    /**
     * The identifier is ignored, so any field click starts a snapping location request.
     */
    override fun onFieldClicked(identifier: String) {
        requestLocation(true)
    }

    override fun onTagToggled(tag: AddressTag?, checked: Boolean) {
        repo.selectAddressTag(tag, checked)
    }

    override fun updateTag(tag: AddressTag?, value: String?) {
        repo.onTagTextChanged(tag, value)
    }

    /**
     * The third argument is true for a committed value and on focus gain, and false for drafts and
     * on focus loss.
     */
    override fun saveTagValue(tag: AddressTag?, value: String?) {
        repo.saveLocation(tag?.identifier, value, true)
    }

    override fun saveTagValueDraft(tag: AddressTag?, value: String?) {
        repo.saveLocation(tag?.identifier, value, false)
    }

    val isLocationPermitted: Boolean
        get() = false

    /**
     * Only the two action strings below are handled, and each also logs a "click" query with
     * byUser. For example, "SAVE_ADDRESS" shows the save button and returns true, while any other
     * text, including null, returns false.
     */
    override fun validateField(text: String?, byUser: Boolean): Boolean {
        when (text) {
            "SAVE_ADDRESS" -> {
                repo.setSaveVisible(true)
                repo.updateSearchQuery("click", byUser)
                return true
            }
            "EDIT_LOCATION" -> {
                navigateEventData.setValue(null)
                repo.updateSearchQuery("click", byUser)
                return true
            }
        }
        return false
    }

    override fun onTextEdited(identifier: String, text: String) {
        repo.setLabels(identifier, text)
    }

    override fun onTextChanged(identifier: String, text: String, oldText: String) {
        repo.updateAddressDetails(identifier, text)
    }

    override fun onTextFocusGained(identifier: String, text: String) {
        // The focused field's tag index is published before its text is saved.
        selectedIndex.value = repo.getTagIndex(identifier)
        repo.saveLocation(identifier, text, true)
    }

    override fun onTextFocusLost(identifier: String, text: String) {
        repo.saveLocation(identifier, text, false)
    }

    override val items: MutableList<UniversalRvData>
        get() {
            val list = ArrayList<UniversalRvData>()
            list.add(separator)
            list.add(LocationHeaderV2Data())
            list.addAll(repo.items.orEmpty().filterNotNull())
            return list
        }

    /** The address has something to save: the save button is shown. */
    override fun hasChanges(): Boolean = isSaveEnabled.value == true

    override val searchEvent: SingleLiveEvent<Unit>
        get() = searchEventData

    override val textInputLD: MutableLiveData<String?>
        get() = searchText

    override val searchConfigEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
        get() = searchConfigEventData

    override val navigateEventLD: LiveData<Void>
        get() = navigateEventData
    override val separatorData: SeparatorItemData
        get() = separator

    override fun clearText() {
        // Publishes the repo's search config as a one-shot event; searchText itself is not changed
        // here.
        searchConfigEventData.value = repo.searchConfig
    }

    override fun onCloseRequested() {
        requestLocation(false)
    }

    /**
     * Removing ncvObserver balances the observeForever call in init.
     */
    public override fun onCleared() {
        super.onCleared()
        repo.refreshLocation()
        showNcv.removeObserver(ncvObserver)
    }

    /**
     * Identity comparison works because each enum constant is a single instance, and null never
     * matches.
     */
    private class LoadStateMapper(private val expectedState: LoadState) : Function<LoadState?, Boolean> {
        override fun apply(input: LoadState?): Boolean {
            return input === expectedState
        }

        companion object {
            val failedMapper = LoadStateMapper(LoadState.FAILED)
            val loadingMapper = LoadStateMapper(LoadState.LOADING)
        }
    }

    private object IsTrueMapper : Function<Boolean?, Boolean> {
        override fun apply(input: Boolean?): Boolean {
            return input ?: false
        }
    }

    internal class IgnoringObserver : Observer<Int?> {
        override fun onChanged(t: Int?) {}
    }

    /**
     * Declared inner so it can reach repo. Non-null values must be ActionItemData, or the cast
     * throws. Each one logs an "impression" query before it is published.
     */
    inner class ActionItemObserver(private val liveData: MediatorLiveData<Resource2<ActionItemData>>) :
        Observer<Any?> {
        override fun onChanged(actionItemData: Any?) {
            if (actionItemData != null) {
                repo.updateSearchQuery("impression", true)
                liveData.value = Resource2(actionItemData as ActionItemData)
            }
        }
    }

    /**
     * modelClass is not checked and the cast to T is unchecked, so this factory must only be asked
     * for AddressFormViewModel.
     */
    class Factory(val addressRepo: AddressSelectionView) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddressFormViewModel(addressRepo) as T
        }
    }
}
