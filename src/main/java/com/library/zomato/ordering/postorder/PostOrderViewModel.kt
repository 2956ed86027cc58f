/*
 * Fetches one after-order page through PostOrderService and publishes it as five LiveData values
 * for PostOrderActivity. A progress overlay shows while the request runs. A failure turns it into
 * a no-content overlay with a generic message, while success clears it before the header, the
 * header flag, the rows and the button are set.
 */
package com.library.zomato.ordering.postorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources3.ResourceUtils
import app.search.autosuggest.mapping.SnippetCurator
import com.library.zomato.ordering.R
import com.library.zomato.ordering.postorder.data.PostOrderButtonData
import com.library.zomato.ordering.postorder.data.PostOrderHeaderData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

/**
 * Loads one page of the after-order flow: the first for the stater's tab and action, a next one
 * from the API the previous page's button named, sending the instructions typed there.
 */
class PostOrderViewModel : ViewModel() {
    private val service = RetrofitHelper.createService(PostOrderService::class.java)

    val header = MutableLiveData<PostOrderHeaderData?>()
    val showHeader = MutableLiveData<Boolean?>()
    val items = MutableLiveData<ArrayList<UniversalRvData>?>()
    val overlay = MutableLiveData<NitroOverlayData?>()
    val button = MutableLiveData<PostOrderButtonData?>()

    fun load(stater: PostOrderActivityStater?) {
        // Only non-null stater fields become form fields. A first page for tab "12" with
        // "modify_order" sends tab_id and action, while a next page, built without a tab or an
        // action, sends only its instructions.
        val params = HashMap<String, String>()
        stater?.tabId?.let { params["tab_id"] = it }
        stater?.action?.let { params["action"] = it }
        stater?.instructions?.let { params["instructions"] = it }
        overlay.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS }
        viewModelScope.launch {
            val page = try {
                service.fetchPage(stater?.nextPageApi ?: "order/post_order", params)
            } catch (e: Exception) {
                null
            }
            if (page == null) {
                overlay.value = NitroOverlayData().apply {
                    overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                    message = ResourceUtils.getString(R.string.something_went_wrong_generic)
                }
                return@launch
            }
            // Cleared first so the progress overlay does not stay over the loaded page.
            overlay.value = null
            header.value = page.header
            showHeader.value = page.showHeader
            // The rows are converted from the response snippets and copied into a new ArrayList,
            // the type the items LiveData holds.
            items.value = ArrayList(SnippetCurator.convertSnippetList(page.items))
            button.value = page.button
        }
    }
}
