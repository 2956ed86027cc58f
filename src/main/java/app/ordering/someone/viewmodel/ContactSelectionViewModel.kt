/*
 * Drives a screen where the user picks one contact from sections loaded by a contact repository,
 * and then continues with that contact. The init block attaches mediator LiveData to four
 * repository results: contact details, add, delete and alert. It turns each result into list rows,
 * the current selection, bottom-button visibility, overlays or error text for the view. The fields
 * selectedContact and selectedContactId are shared by those observers and by the interface
 * methods, so each callback reads and rewrites the same selection. Mediator sources only deliver
 * while the exposed mediator has an active observer, so the view must observe them before it calls
 * clearContacts or the other repository-backed methods.
 */
package app.ordering.someone.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.http.utils.NetworkUtils
import app.contacts.api.ContactRepository
import app.contacts.api.ContactRepositoryImpl
import app.payments.upi.common.Event
import app.ordering.someone.viewmodel.mapper.ContactSectionMapper
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.commons.network.Resource.Status.ERROR
import com.zomato.commons.network.Resource.Status.LOADING
import com.zomato.commons.network.Resource.Status.SUCCESS
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlin.Pair
import java.util.ArrayList

/**
 * The constructor values seed the request parameters and the first selection id. The delete-result
 * handler compares against initialContactId again later.
 */
class ContactSelectionViewModel(initialContactId: String?, initialSource : String
                                , initialOrderId : String?, initialTapPosition : Int, initialCartId : String?
                                , initialCampaignId: String?, initialContinueAction: ApiCallActionData?)
    : ViewModel(),OrderForSomeOneViewModel {

    /**
     * Set to true while contact details are loading, and back to false by hideOverlay or
     * showError.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val contactRvLiveData = MutableLiveData<UniversalRvData?>()
    private val contactSelectedLiveData = MutableLiveData<Boolean>()
    private val overlayLiveData = MutableLiveData<NitroOverlayData?>()
    private val contactIdLiveData = MutableLiveData<String?>()
    private val headerLiveData = MutableLiveData<OrderForSomeOneHeaderData?>()
    private val errorMessageLiveData = MutableLiveData<String>()
    /**
     * Receives Event(true) when the alert request fails. It is exposed as requestState.
     */
    private val alertEventLiveData = MutableLiveData<Event<Boolean?>?>()
    private val repository: ContactRepository = ContactRepositoryImpl()
    private val mapper = ContactSectionMapper()
    private val bottomButtonLiveData = MutableLiveData<ButtonData?>()
    private val bottomButtonVisibleLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the whole flattened row list, which is rebuilt from scratch on each successful
     * contact-details emission.
     */
    private val rvListLiveData = MediatorLiveData<ArrayList<UniversalRvData>?>()
    private val contactsRvLiveData = MediatorLiveData<UniversalRvData?>()
    private val footerLiveData = MediatorLiveData<UniversalRvData?>()
    /**
     * Carries the fetched alert paired with the contact id it was requested for, wrapped in Event.
     */
    private val alertLiveData = MediatorLiveData<Event<Pair<AlertData,String?>?>?>()

    /**
     * Only setLoading writes this, and only isSecondaryEnabled reads it.
     */
    private var isSubmitting = false
    /**
     * Becomes true only when the delete handler removes the selected contact and that contact's id
     * equals initialContactId. It is exposed as isAddContactEnabled.
     */
    private var selectedFromInitial = false
    /**
     * Starts at initialContactId, so the first fetch can send an id before any contact object is
     * known.
     */
    private var selectedContactId: String? = initialContactId
    private var source = initialSource
    private var orderId = initialOrderId
    private var tapPosition = initialTapPosition
    private var cartId = initialCartId
    private var campaignId = initialCampaignId
    private var continueAction = initialContinueAction
    /**
     * The item whose isSelected flag this class flips. When it is null, the bottom button is
     * hidden.
     */
    private var selectedContact: ContactSectionItem? = null
    /**
     * Kept so that a failed add can be retried with the same request. It is cleared after a
     * successful add.
     */
    private var addContactRequest: AddContactRequestDTO? = null

    init {
        (repository as ContactRepositoryImpl).contactDetails.also {
            // Flattens the sections into rows in a fixed order: header button, header title,
            // contact items, divider, section button, bottom text, and then an optional separator.
            rvListLiveData.addSource(it)  { rvList->
                when(rvList.status){
                    SUCCESS->{
                        rvList.data?.let { contactDetails ->
                            val rvDataList = ArrayList<UniversalRvData>()
                            val results = contactDetails.results
                            results?.forEachIndexed { index, contactSectionData ->
                                contactSectionData.header?.let { header->
                                    val items = ArrayList<UniversalRvData>()
                                    header.button?.let { button ->
                                        mapper.addButton(button,items)
                                    }
                                    header.title?.let { getTitleItem(it) }?.let { items.add(it) }
                                    rvDataList.addAll(items)
                                }

                                contactSectionData.items?.let { items ->
                                    rvDataList.addAll(items)
                                }

                                // A divider is added only when a section has both a button and at
                                // least one item. For example, a section with two items and a
                                // button yields item, item, divider, button. A section with a
                                // button but no items gets no divider.
                                if (contactSectionData.button != null && !contactSectionData.items.isNullOrEmpty()) {
                                    val divider = SeparatorItemData(R.color.sushi_grey_100)
                                    divider.separatorType = 0
                                    divider.topPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                                    divider.bottomPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                    divider.sidePadding = ResourceUtils.getDimensionPixelOffset(com.zomato.ui.android.R.dimen.sushi_spacing_page_side)
                                    rvDataList.add(divider)
                                }

                                contactSectionData.button?.let { button ->
                                    mapper.addButton(button,rvDataList)
                                }

                                contactSectionData.bottomText?.let { bottomTextData->
                                    getBottomText(bottomTextData)?.let { bottomText->
                                        rvDataList.add(bottomText)
                                    }
                                }

                                // No separator after the last section
                                if (index < results.size - 1 && contactSectionData.shouldAddBottomSeparator){
                                    val divider = SeparatorItemData(R.color.sushi_grey_100)
                                    divider.separatorType = 4
                                    divider.topPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                                    divider.sidePadding = 0
                                    rvDataList.add(divider)
                                }

                            }

                            // The list is posted before the selection scan below runs, so
                            // observers see the rows before selectedContact changes.
                            rvListLiveData.value = rvDataList
                            // Every item is checked. If two items are flagged, the later one wins.
                            // If none is flagged, the previous selectedContact is kept.
                            contactDetails.results?.forEach { sectionData->
                                sectionData.items?.forEach { contactItem ->
                                    if (contactItem.isSelected) {
                                        selectedContact = contactItem
                                        selectedContactId = selectedContact?.id
                                    }
                                }
                            }

                            // A missing header leaves the old header value in place.
                            contactDetails.header?.let {
                                headerLiveData.value = it
                            }

                            // A missing bottom button clears the button to null. Whether it is
                            // present decides, elsewhere, if a selection goes straight to
                            // handleApiAction.
                            contactDetails.bottomButton?.let {
                                bottomButtonLiveData.value = it
                            } ?: run {
                                bottomButtonLiveData.value = null
                            }
                            updateBottomButtonVisibility()
                            hideOverlay()
                        }
                    }
                    ERROR->{
                        // Retrying a failed fetch calls clearContacts, which requests the contact
                        // details again.
                        showError(rvList.message) { clearContacts() }
                    }
                    LOADING->{
                        // Sets the same overlayType that hideOverlay uses. The two differ only in
                        // the loading flag they set.
                        overlayLiveData.value = NitroOverlayData().apply { overlayType = 0 }
                        loadingLiveData.value = true
                    }
                    else -> {}
                }

            }
        }

        (repository).addContactResult.also {
            // After a successful add, the old selection is unflagged and posted on
            // contactRvLiveData so its row can be redrawn. Only then does the new contact become
            // the selection.
            contactsRvLiveData.addSource(it)  { result ->
                when(result.status){
                    SUCCESS->{
                        result.data?.let {
                            selectedContact?.isSelected = false
                            contactRvLiveData.value = selectedContact
                            selectedContact = it
                            selectedContactId = it.id
                            addContactRequest = null
                            // When the details carry a bottom button, only the button visibility
                            // and the new row are published. Otherwise handleApiAction(null)
                            // publishes the new id through contactIdLiveData immediately.
                            if ((repository).contactDetails.value?.data?.bottomButton != null) {
                                updateBottomButtonVisibility()
                                contactsRvLiveData.value = it
                            } else {
                                handleApiAction(null)
                            }
                        }
                        // Runs even when the result carries no data.
                        hideOverlay()
                    }
                    ERROR->{
                        // Retry is offered only if a request is stored. With no stored request the
                        // error is dropped and no loading flag is changed.
                        addContactRequest?.let {
                            showError(result.message) { addContact(it) }
                        }
                    }
                    else -> {}
                }
            }
        }

        (repository).deleteContactResult.also {
            // The item returned after a delete is posted for the view and marked in the
            // repository.
            footerLiveData.addSource(it)  { result ->
                when(result.status){
                    SUCCESS->{
                        result.data?.let {
                            footerLiveData.value = it
                            repository.markContactDeleted(it)
                            // The selection is cleared and the button hidden only when the removed
                            // item was the selected one.
                            if (it.isSelected) {
                                if (it.id == initialContactId) {
                                    selectedFromInitial = true
                                }
                                selectedContact = null
                                updateBottomButtonVisibility()
                            }
                        }
                        hideOverlay()
                    }
                    ERROR->{
                        // A null or blank message falls back to the generic string. Unlike
                        // showError, no overlay is shown here.
                        errorMessageLiveData.value = if (result.message.isNullOrBlank()) ResourceUtils.getString(R.string.something_went_wrong_generic) else result.message!!
                    }
                    else -> {}
                }
            }
        }

        (repository).alertResult.also {
            alertLiveData.addSource(it)  { result ->
                when(result.status){
                    SUCCESS->{
                        // If the result has no data, the Event wraps null. The id sent is whatever
                        // selectedContactId holds at this moment.
                        alertLiveData.value = Event(result.data?.let { Pair(it,selectedContactId) })
                        val tapPosV1 = tapPosition.toString()
                        val selectedContactIdV1 = selectedContactId
                        // var3 is filled from orderId.
                        val cartIdV1 = orderId
                        val sourceV1 = source
                        val eventBuilder = AnalyticsEvent.builder()
                        eventBuilder.eventName = "O2OFSEMapContactTapped"
                        eventBuilder.var1 = tapPosV1
                        eventBuilder.var2 = selectedContactIdV1
                        eventBuilder.var3 = cartIdV1
                        eventBuilder.var4 = sourceV1
                        AnalyticsTracker.track(eventBuilder.build(), "")
                    }
                    ERROR->{
                        alertEventLiveData.value = Event(true)
                    }
                    else -> {}
                }
            }
        }
    }



    /**
     * contactSelectedLiveData is set to true only by removeContact.
     */
    override val refreshState: MutableLiveData<Boolean> get() {
        return contactSelectedLiveData
    }

    override val visibilityFlag: MutableLiveData<Boolean> get() {
        return bottomButtonVisibleLiveData
    }

    /**
     * Emits the contact returned by a successful add, and only when a bottom button exists.
     */
    override val contactItems: MediatorLiveData<UniversalRvData?> get() {
        return  contactsRvLiveData
    }

    /**
     * Emits the item returned by a successful delete.
     */
    override val sectionItems: MediatorLiveData<UniversalRvData?> get() {
        return footerLiveData
    }

    /**
     * The argument must be non-null, because the !! throws before the repository is called. The
     * result arrives through the addContactResult observer.
     */
    override fun addContact(addContactRequestDTO: AddContactRequestDTO?) {
        addContactRequest = addContactRequestDTO
        repository.addContact(addContactRequest!!)
    }

    /**
     * Moves the selection to item: it unflags the old contact, flags the new one and signals
     * refreshState. Passing null clears the selection. Without a bottom button,
     * handleApiAction(null) then posts the id, or posts nothing when item is null.
     */
    override fun removeContact(item: ContactSectionItem?) {
        selectedContact?.isSelected = false
        item?.isSelected = true
        selectedContact = item
        selectedContactId = item?.id
        contactSelectedLiveData.value = true
        if (repository.contactDetails.value?.data?.bottomButton != null) {
            updateBottomButtonVisibility()
        } else {
            handleApiAction(null)
        }
    }

    /**
     * Forwards the item to repository.deleteContact. The outcome is handled by the
     * deleteContactResult observer.
     */
    override fun selectContact(item: ContactSectionItem?) {
        repository.deleteContact(item)
    }

    /**
     * Restores selectedContact from the repository and publishes its id. selectedContactId is not
     * updated here.
     */
    override fun resetContacts() {
        selectedContact = repository.getActiveContact()
        handleApiAction(null)
    }

    /**
     * Sends the current selectedContactId, which differs from initialContactId once the selection
     * has changed. The response flows through the contactDetails observer.
     */
    override fun clearContacts() {
        repository.fetchContactDetails(continueAction,source, selectedContactId, campaignId)
    }

    override val isAddContactEnabled: Boolean get() {
        return selectedFromInitial
    }

    override val isSecondaryEnabled: Boolean get() {
        return isSubmitting
    }

    /**
     * Stores the flag that isSecondaryEnabled returns.
     */
    override fun setLoading(value: Boolean) {
        isSubmitting = value
    }

    override val loadingState: MutableLiveData<Boolean> get() {
        return loadingLiveData
    }

    override val contactList: MediatorLiveData<ArrayList<UniversalRvData>?> get() {
        return rvListLiveData
    }

    override val overlayData: MutableLiveData<NitroOverlayData?> get() {
        return overlayLiveData
    }
    override val buttonData: MutableLiveData<ButtonData?> get() {
        return bottomButtonLiveData
    }

    /**
     * Returns contactIdLiveData, which handleApiAction fills with the selected contact's id. Error
     * text is published through toastMessage instead.
     */
    override val errorMessage: MutableLiveData<String?> get() {
        return contactIdLiveData
    }

    // Keeps the digits only and drops a leading "91" or "0" prefix
    override fun formatContactText(inputNumber: String): String {
        // For example, "91 12345 67890" becomes "911234567890", which has 12 digits, so the result
        // is "1234567890".
        var contactNumber = inputNumber.replace("[^0-9]".toRegex(), "")
        // The length checks keep shorter numbers whole. For example, the 10-digit "9112345678" is
        // returned unchanged even though it starts with 91.
        if (contactNumber.length == 12 && contactNumber.startsWith("91")) {
            contactNumber = contactNumber.removePrefix("91")
        } else if (contactNumber.length == 11 && contactNumber.startsWith("0")) {
            contactNumber = contactNumber.removePrefix("0")
        }
        return contactNumber

    }

    /**
     * With a non-empty selected id and a non-null action, this requests the instruction alert,
     * which returns through the alertResult observer. Otherwise it posts the selected id. For
     * example, an id of "" forces the null branch, and "" is posted. When there is no selection,
     * nothing is posted.
     */
    override fun handleApiAction(actionData: ApiCallActionData?) {
        val action = if(selectedContact?.id.isNullOrEmpty()) null else actionData
        if (action != null) {
            repository.fetchInstructionAlert(action,orderId,selectedContact?.id)
        } else {
            selectedContact?.let {
                contactIdLiveData.value = it.id
            }
        }
    }

    override val headerData: MutableLiveData<OrderForSomeOneHeaderData?> get() {
        return headerLiveData
    }

    override val requestState: MutableLiveData<Event<Boolean?>?> get() {
        return alertEventLiveData
    }

    override val toastMessage: MutableLiveData<String> get() {
        return errorMessageLiveData
    }

    override val alertState: MediatorLiveData<Event<Pair<AlertData, String?>?>?> get() {
        return alertLiveData
    }

    override val contactUpdates: MutableLiveData<UniversalRvData?> get() {
        return contactRvLiveData
    }

    /**
     * Builds a title row with page-side padding on the first dimension and femto spacing on the
     * other three.
     */
    private fun getTitleItem(title: TextData): TitleRvData {
        return TitleRvData(
            title, null, null,
            letterSpacing = ResourceUtils.getDimension(R.dimen.letter_spacing_2),
            layoutConfigData = LayoutConfigData(
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        )
    }

    /**
     * Builds a new TextData from only the source text and color, with a fixed size of regular and
     * 200, and uses it as the row's second text.
     */
    private fun getBottomText(bottomText: TextData): TitleRvData? {
        val textData = TextData(bottomText.text, bottomText.color, TextSizeData("regular", "200"))
        return TitleRvData(
            null, textData, null,
            letterSpacing = ResourceUtils.getDimension(R.dimen.letter_spacing_2)
        )
    }

    /**
     * The button is shown exactly when a contact is selected.
     */
    private fun updateBottomButtonVisibility() {
        if (selectedContact != null) {
            bottomButtonVisibleLiveData.value = true
        } else {
            bottomButtonVisibleLiveData.value = false
        }
    }

    /**
     * Resets the overlay data and clears the loading flag. Both success observers call this.
     */
    private fun hideOverlay() {
        overlayLiveData.value = NitroOverlayData().apply { overlayType = 0 }
        loadingLiveData.value = false
    }

    /**
     * A non-blank message is sent as a toast and the method returns without an overlay. A null or
     * blank message shows a full overlay instead, with its ncvType chosen by connectivity. Both
     * connectivity branches retry through the same retryAction.
     */
    private fun showError(message: String?, retryAction : () -> Unit) {
        loadingLiveData.value = false
        message?.let {
            if (it.isBlank().not()) {
                errorMessageLiveData.value = it
                return
            }
        }

        val ncvData = NitroOverlayData().apply {
            if (NetworkUtils.isNetworkConnected()) {
                ncvType = 1
                setNcvRefreshClickListener { retryAction.invoke() }
            } else {
                ncvType = 0
                setNcvRefreshClickListener { retryAction.invoke() }
            }
            sizeType = 5
            overlayType = 1
        }
        overlayLiveData.value = ncvData
    }

    /**
     * Needed because the view model takes constructor arguments, which the no-argument default
     * factory cannot supply.
     */
    class ViewModelFactory(private val initialContactId: String?, private val initialSource : String
                           , private val initialOrderId : String?, private val initialTapPosition : Int, private val initialCartId : String?
                           , private val initialCampaignId: String?, private val initialContinueAction: ApiCallActionData?
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ContactSelectionViewModel::class.java)) {
                return ContactSelectionViewModel(
                    initialContactId,initialSource,initialOrderId,initialTapPosition,initialCartId
                    ,initialCampaignId,initialContinueAction
                ) as T
            }
            // Any class that ContactSelectionViewModel cannot be assigned to is rejected here.
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }

}
