/*
 * Drives the save-address editor over one SaveAddressRepository. The row list is built once from
 * the repository, after a leading separator. Text callbacks write into the repository and
 * recompute enabledLD. dismissScreen() checks the required fields before asking the repository to
 * save. The repository's result is observed from init until onCleared(), and it either emits the
 * saved address and closes the editor, or shows a toast.
 */
package app.ordering.lib.core.order.address.editor.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.ordering.lib.core.order.address.editor.data.SaveAddressRepository
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DialogActionItem

/**
 * The save-address editor: keeps what is typed and which tag is chosen, enables saving once every
 * required field is filled, uploads through the repository and closes on success.
 */
class SaveAddressViewModel(private val repo: SaveAddressRepository) : ViewModel(), SaveAddressViewModelContract {

    override val separatorData = SeparatorItemData()
    /**
     * Built once at construction, and typing does not rebuild it. Because of the leading
     * separator, positions are one past the repository's rows, e.g. the first text field sits at
     * index 1.
     */
    override val items: MutableList<UniversalRvData> = ArrayList<UniversalRvData>().apply {
        add(separatorData)
        addAll(repo.buildRows())
    }
    override val updatedItems = MutableLiveData<List<UniversalRvData>>()
    override val closeEvent = SingleLiveEvent<Boolean>()
    override val openSearchEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    override val loadingEvent = SingleLiveEvent<Boolean>()
    override val actionEvent = SingleLiveEvent<ActionItemData>()
    override val scrollToPositionEvent = SingleLiveEvent<Int>()
    override val toastEvent = SingleLiveEvent<String>()
    override val addressResultEvent = SingleLiveEvent<AddressResultModel>()
    override val searchEvent = SingleLiveEvent<Unit>()
    /**
     * The same event object as openSearchEvent, so observers of either receive the same config.
     */
    override val searchConfigEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
        get() = openSearchEvent
    override val navigateEventLD = SingleLiveEvent<Void>()
    /**
     * Computed before anything is typed, so it starts true only when the template has no required
     * text field.
     */
    override val enabledLD = MutableLiveData(repo.firstMissingField() == null)
    override val errorLD = MutableLiveData<String>()
    override val textInputLD = MutableLiveData<String?>()
    /**
     * Hint and header both start from the location's display title; onAddressReceived() later
     * replaces the header.
     */
    override val hintLD = MutableLiveData<String?>(repo.location?.displayTitle)
    override val headerLD = MutableLiveData<String>(repo.location?.displayTitle.orEmpty())
    override val footerLD = MutableLiveData<String>(repo.location?.displaySubtitle.orEmpty())
    /**
     * loadingLD and dialogLD both expose loadingEvent.
     */
    override val loadingLD: LiveData<Boolean>
        get() = loadingEvent
    override val dialogLD: LiveData<Boolean>
        get() = loadingEvent
    override val index = MutableLiveData<Int>()
    override val actionLD = MutableLiveData<Resource2<ActionItemData>>()

    override val isMapless: Boolean
        get() = repo.isMapless
    override val isLocationRequired: Boolean
        get() = repo.isMapless && repo.location == null
    /**
     * Null when no tag is chosen, or when the chosen value (e.g. an existing address's alias) has
     * no tag row.
     */
    override val selectedItem: UniversalRvData?
        get() = items.firstOrNull { it is AddressTag && it.value == repo.selectedTag }

    /**
     * Loading is turned off first, for both success and failure.
     */
    private val resultObserver = Observer<SaveAddressRepository.SaveResult> { result ->
        loadingEvent.value = false
        val address = result.address
        if (address != null) {
            addressResultEvent.value = AddressResultModel(userAddress = address)
            closeEvent.value = true
        } else {
            // Falls back to the generic retry text when the repository has no error message.
            toastEvent.value = result.error ?: ResourceUtils.getString(R.string.error_try_again)
        }
    }

    init {
        // A ViewModel has no lifecycle owner, so this observes forever; onCleared() removes the
        // observer so the repository stops holding this view model.
        repo.result.observeForever(resultObserver)
    }

    /**
     * Returns -1 when no text field row has that identifier.
     */
    private fun positionOf(identifier: String): Int =
        items.indexOfFirst { it is AddressField && it.identifier == identifier }

    private fun updateEnabled() {
        enabledLD.value = repo.firstMissingField() == null
    }

    /** Saves when every required field is filled; otherwise scrolls to the first empty one. */
    override fun dismissScreen() {
        val missing = repo.firstMissingField()
        // A missing field scrolls to its row and shows a toast; no loading is shown and nothing is
        // uploaded.
        if (missing != null) {
            scrollToPositionEvent.value = positionOf(missing)
            toastEvent.value = ResourceUtils.getString(R.string.save_address_fill_required)
            return
        }
        // Loading is shown before the upload; resultObserver turns it off.
        loadingEvent.value = true
        repo.save()
    }

    /**
     * Returns true for the actions handled here so the caller knows; any other type returns false.
     */
    override fun handleActionClick(actionType: String?, fromUser: Boolean): Boolean = when (actionType) {
        "save_address" -> {
            dismissScreen()
            true
        }
        "change_location", "edit_location" -> {
            // Reopens location search with the same starter config the editor started from.
            openSearchEvent.value = repo.config
            true
        }
        else -> false
    }

    override fun onAlertPositiveActionClick(item: DialogActionItem?) {
        // A null item or a null click action emits nothing.
        item?.clickActionItemData?.let { actionEvent.value = it }
    }

    override fun onAlertNegativeActionClick(item: DialogActionItem?) {
        item?.clickActionItemData?.let { actionEvent.value = it }
    }

    /** The host's reverse-geocoded address becomes the header line. */
    override fun onAddressReceived(address: String) {
        headerLD.value = address
    }

    override fun onLocationFetched(location: Location) {
        updateLocation(location)
    }

    override fun updateLocation(location: Location?) {
        // A null location clears the fix, so save() falls back to the cached store coordinates.
        repo.deviceLocation = location
    }

    override fun isInputValid(): Boolean = repo.firstMissingField() == null

    override fun hasChanges(): Boolean = repo.hasValues()

    /**
     * Only checks that the value is not blank.
     */
    override fun validateField(value: String?, showConfirm: Boolean): Boolean = !value.isNullOrBlank()

    override fun clearText() {
        // Clearing the location text reopens search instead of editing the text here.
        openSearchEvent.value = repo.config
    }

    override fun onFieldClicked(identifier: String) {
        index.value = positionOf(identifier)
    }

    override fun onTextFocusGained(identifier: String, text: String) {
        index.value = positionOf(identifier)
    }

    override fun onTextFocusLost(identifier: String, text: String) {
        // Each of the three text callbacks stores the text and recomputes enabledLD, so the save
        // button follows every edit.
        repo.setValue(identifier, text)
        updateEnabled()
    }

    override fun onTextEdited(identifier: String, text: String) {
        repo.setValue(identifier, text)
        updateEnabled()
    }

    override fun onTextChanged(identifier: String, text: String, oldText: String) {
        repo.setValue(identifier, text)
        updateEnabled()
    }

    override fun updateTag(tag: AddressTag?, value: String?) {
        // An explicit value wins over the tag's own value; if both are null the chosen tag is
        // cleared.
        repo.selectedTag = value ?: tag?.value
    }

    override fun saveTagValue(tagId: AddressTag?, value: String?) {
        repo.selectedTag = value ?: tagId?.value
    }

    override fun saveTagValueDraft(tagId: AddressTag?, value: String?) {
        repo.selectedTag = value ?: tagId?.value
    }

    /** Choosing a tag deselects the others; the rows are redrawn to show it. */
    override fun onTagToggled(tag: AddressTag?, checked: Boolean) {
        // Unchecking clears the choice. Posting the same list makes each tag row rebind against
        // the new selectedItem.
        repo.selectedTag = if (checked) tag?.value else null
        updatedItems.value = items
    }

    override fun onCloseRequested() {
        closeEvent.value = true
    }

    override fun onCleared() {
        super.onCleared()
        // Without this the repository's LiveData would keep the cleared view model alive.
        repo.result.removeObserver(resultObserver)
    }

    /**
     * create() ignores modelClass and always builds a SaveAddressViewModel, so request only that
     * class through this factory.
     */
    class Factory(private val repository: SaveAddressRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveAddressViewModel(repository) as T
    }
}
