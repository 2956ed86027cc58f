package app.order.lib.common.gifting

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crystal.snippets.mapping.CrystalSnippetMapper
import app.crystal.snippets.mapping.SnippetMapper
import app.http.GsonHelper
import app.payments.upi.common.Event
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The gifting page ("send food to someone"): loads the page for the restaurant and the gift chosen
 * so far, and keeps that choice (contact, address, message) as the page's postback params. Picking
 * a contact or an address reloads the page with the new choice; the message form ends the flow
 * with the full choice as the page result.
 */
class GiftingViewModel(
    initialParams: GiftingContextualParamsData?,
    private val resId: String?,
    private val api: GiftingApi,
    private val mapper: SnippetMapper
) : ViewModel() {

    /** The gift chosen so far; the server's postback params replace it on each load. */
    private var params: GiftingContextualParamsData? = initialParams
    private var call: Call<GiftingPageFetchResponse.Container>? = null

    private val items = MutableLiveData<List<UniversalRvData>?>()
    private val header = MutableLiveData<ImageData?>()
    private val bottomButton = MutableLiveData<ButtonData?>()
    private val overlay = MutableLiveData<NitroOverlayData?>()
    private val pageResult = MutableLiveData<GiftingContextualParamsData?>()
    private val errorEvent = MutableLiveData<Event<Boolean>>()

    fun getItemsLiveData(): LiveData<List<UniversalRvData>?> = items

    /** The page's header banner. */
    fun getHeaderLiveData(): LiveData<ImageData?> = header

    fun getBottomButtonLiveData(): LiveData<ButtonData?> = bottomButton

    fun getOverlayLiveData(): LiveData<NitroOverlayData?> = overlay

    /** Set once the gift is complete: the screen applies it and closes. */
    fun getPageResultLiveData(): LiveData<GiftingContextualParamsData?> = pageResult

    /** A reload of a page already shown failed (the shown page stays). */
    fun getErrorEvent(): LiveData<Event<Boolean>> = errorEvent

    /**
     * Loads the page; the earlier request, if still running, is dropped. The first load shows a
     * progress overlay and, on failure, a retry overlay.
     */
    fun fetchPage() {
        call?.cancel()
        val firstLoad = items.value.isNullOrEmpty()
        if (firstLoad) overlay.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS }
        call = api.fetchPage(resId, params?.let { GsonHelper.getGson().toJson(it) }).apply {
            enqueue(object : Callback<GiftingPageFetchResponse.Container> {
                override fun onResponse(
                    call: Call<GiftingPageFetchResponse.Container>,
                    response: Response<GiftingPageFetchResponse.Container>
                ) {
                    val page = response.body()?.response
                    if (page == null) onFailed(firstLoad) else showPage(page)
                }

                override fun onFailure(call: Call<GiftingPageFetchResponse.Container>, t: Throwable) {
                    if (!call.isCanceled) onFailed(firstLoad)
                }
            })
        }
    }

    private fun showPage(page: GiftingPageFetchResponse) {
        page.postbackParams?.let { params = it }
        header.value = page.headerBanner
        val rows = ArrayList<UniversalRvData>()
        page.titleSnippet?.let { rows.add(SectionHeaderVR.Data(it)) }
        page.items?.forEach { rows.addAll(mapper.buildSnippetItems(it, null)) }
        items.value = rows
        bottomButton.value = page.bottomButton
        overlay.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NONE }
    }

    private fun onFailed(firstLoad: Boolean) {
        if (firstLoad) {
            overlay.value = NitroOverlayData().apply {
                overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                ncvRefreshClickListener = View.OnClickListener { fetchPage() }
            }
        } else {
            errorEvent.value = Event(true)
        }
    }

    /** The address picked on the location search: the page is loaded again for it. */
    fun onAddressSelected(addressId: String) {
        params = (params ?: GiftingContextualParamsData()).copy(addressId = addressId)
        fetchPage()
    }

    /** The contact picked (null when none came back): the page is loaded again for it. */
    fun onContactSelected(contactId: String?) {
        params = (params ?: GiftingContextualParamsData()).copy(contactId = contactId)
        fetchPage()
    }

    /** The gift message was entered: the gift, with the message, is the page's result. */
    fun startCheckout(messageId: String?, messageText: String?) {
        pageResult.value = (params ?: GiftingContextualParamsData()).copy(messageId = messageId, messageText = messageText)
    }

    /** Address search for the gift's delivery address; the picked address comes back as a model. */
    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig =
        LocationSearchActivityStarterConfig(source = LocationSearchSource.GIFTING, needAddressModel = true)

    override fun onCleared() {
        call?.cancel()
        super.onCleared()
    }

    class GiftingViewModelFactory(
        private val params: GiftingContextualParamsData?,
        private val resId: String?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GiftingViewModel(params, resId, RetrofitHelper.createService(GiftingApi::class.java), CrystalSnippetMapper()) as T
    }
}
