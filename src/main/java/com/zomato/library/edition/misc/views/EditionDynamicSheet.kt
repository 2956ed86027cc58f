package com.zomato.library.edition.misc.views

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.edition.lib.misc.viewmodel.EditionSheetViewModel
import app.edition.interaction.EditionInteractionHandler
import app.edition.interaction.SnippetInteractionDelegate
import app.ui.rv.SpacingDecoration
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import edition.ui.contract.EditionBottomSectionContract
import edition.ui.contract.EditionFormDataSource
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The sheet the router opens for an edition API action: it loads "get_url" with "request_type"
 * (POST unless "GET") and the "request_params" body through [repository], or shows
 * "preloaded_data" when the action carried the page. Every edition snippet can appear in it.
 */
class EditionDynamicSheet(
    private val repository: EditionFormDataSource,
    private val spacingProvider: SpacingDecoration.SpacingProvider? = null
) : EditionGenericBottomSheet() {

    override fun getEditionType(): String? = arguments?.getString("get_url")

    override fun createViewModel(): EditionBottomSectionContract {
        val type = if (arguments?.getString("request_type") == "GET") APIRequestType.GET else APIRequestType.POST
        return ViewModelProvider(
            this,
            EditionSheetViewModel.Companion.EditionViewModelFactory(getEditionType(), type, repository)
        )[EditionSheetViewModel::class.java]
    }

    @Suppress("UNCHECKED_CAST")
    override fun createItemProviders(): MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        SnippetInteractionDelegate(EditionInteractionHandler(activity, SheetAdapterProvider(this)))
            .buildAllRenderers().toMutableList() as MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    override fun createItemDecoration(): SpacingDecoration.SpacingProvider? = spacingProvider

    override fun getInitialResponse(): EditionGenericListResponse? =
        arguments?.getSerializable("preloaded_data") as? EditionGenericListResponse

    override fun getRequestPayload(): String = arguments?.getString("request_params") ?: "{}"

    /** Hands this sheet's adapter to the snippet interaction handler. */
    class SheetAdapterProvider(private val sheet: EditionDynamicSheet) : SnippetInteractionDelegate.AdapterProvider {
        override fun getAdapter(): UniversalAdapter = sheet.adapter
    }
}
