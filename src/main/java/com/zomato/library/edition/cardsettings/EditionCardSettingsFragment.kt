/*
 * Renders the card settings page from a JSON response passed in its arguments. onViewCreated
 * parses that response, flattens its items into the adapter and seeds viewModel.headers with each
 * slider's and checkbox's starting value. It also forwards the title and toolbar to the host and
 * configures the submit button. The view model's overlay and post-response streams are observed
 * for the view's lifetime, and the submit click is wired in onCreateView. A missing argument or a
 * non-success status shows an error overlay instead of the form.
 */
package com.zomato.library.edition.cardsettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.http.GsonHelper
import app.edition.deeplink.EditionApi
import app.edition.overlay.EditionOverlayUtils
import edition.ui.contract.EditionToolbarListener
import app.edition.interaction.SnippetInteractionDelegate
import app.base.edition.lib.viewmodel.BaseCartItemViewHolder
import app.base.edition.lib.viewmodel.EditionFormInteraction
import app.base.edition.lib.viewmodel.EditionOverlayObserver
import app.base.edition.lib.viewmodel.EditionPostResponseObserver
import app.base.edition.lib.viewmodel.EditionRenderContext
import app.base.edition.lib.viewmodel.EditionRepository
import app.base.edition.lib.viewmodel.EditionSpacingProvider
import app.base.edition.lib.viewmodel.EditionSubmitClickListener
import app.edition.viewmodel.RepoListViewModel
import app.ui.rv.SpacingDecoration
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data

class EditionCardSettingsFragment : BaseFragment() {
    // Views
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    var submitButton: ZButton? = null
    private var footerView: ZTextView? = null

    /**
     * Error and state overlays are drawn here via EditionOverlayUtils.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Set in onAttach and cleared in onDetach; stays null when the host does not implement
     * EditionToolbarListener, and then title and toolbar updates are skipped.
     */
    private var host: EditionToolbarListener? = null

    /**
     * Built on first access and scoped to this fragment, with a repository over the Edition API
     * service.
     */
    val viewModel: RepoListViewModel by lazy {
        ViewModelProvider(
            this,
            RepoListViewModel.Companion.ViewModelFactory(EditionRepository(RetrofitHelper.createService(EditionApi::class.java)))
        ).get(RepoListViewModel::class.java)
    }

    /**
     * Built lazily on its first use in onCreateView, so the renderers receive the attached
     * activity.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetInteractionDelegate(
                EditionRenderContext(
                    activity,
                    EditionFormInteraction(this@EditionCardSettingsFragment)
                )
            ).buildAllRenderers()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without the listener leaves host null instead of throwing.
        host = context as? EditionToolbarListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edition_form, container, false)

        recyclerView = view.findViewById(R.id.rv_edition_form)
        submitButton = view.findViewById(R.id.btn_edition_form_submit)
        footerView = view.findViewById(R.id.tv_edition_form_footer)
        overlay = view.findViewById(R.id.overlay_edition_form)

        submitButton?.setOnClickListener(EditionSubmitClickListener(this))
        // The footer is never shown on this page.
        footerView?.visibility = View.GONE

        // Setup Recycler View
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(activity, spanLayoutConfigProvider = BaseCartItemViewHolder(this))
        recyclerView?.addItemDecoration(SpacingDecoration(EditionSpacingProvider(this)))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and re-register if it is recreated.
        viewModel.overlayLD.observe(viewLifecycleOwner, EditionOverlayObserver(this))

        viewModel.postResponseLD.observe(
            viewLifecycleOwner,
            EditionPostResponseObserver(this)
        )

        // The page data comes only from this argument. When it is absent, the default error
        // message is shown in an overlay.
        val responseString = arguments?.getString("OTP_VERIFIED_RESPONSE")
        val defaultErrorMessage = EditionErrorCodes.getErrorMessage(EditionErrorCodes.BROWNIE)

        responseString?.let { response ->
            val responseMO = GsonHelper.fromJson<EditionCardSettingsPageResponse>(response, EditionCardSettingsPageResponse::class.java)
            // The nullable force flag is copied as-is, so a response without the field leaves
            // shouldRefresh null.
            viewModel.shouldRefresh = responseMO.shouldForceApplyButtonEnabled
            if (responseMO.status == "success") {
                // This call passes null overlay data, where the error branches pass built error
                // data.
                EditionOverlayUtils.showOverlayWithDefaultSize(overlay, null)

                val dataList = EditionGenericListCurator.curate(responseMO.snippetItems)

                // Clearing first means setItems replaces the list instead of appending to it.
                adapter.clearItems()
                // Seeds the form state with starting values so it is complete before any change.
                // For example, a slider with id "limit" at 500 stores headers["limit"] = "500",
                // and an unchecked checkbox stores "false". Items without an id and other snippet
                // types add nothing, and a repeated id keeps the last value.
                dataList.forEach {
                    when (it) {
                        is ZSliderSnippetType1Data -> it.id?.let { id ->
                            it.sliderData?.currentValue?.toString()?.let { value ->
                                viewModel.headers[id] = value
                            }
                        }

                        is ZCheckBox3Data -> it.id?.let { id ->
                            val value = it.isChecked.toString()
                            viewModel.headers[id] = value
                        }
                    }
                }

                adapter.setItems(dataList)


                // If Page Title data is present, update host's header
                responseMO.pageTitle?.let { pageTitleData ->
                    host?.setTextData(pageTitleData)
                }

                // If Toolbar model is present, update host's toolbar
                responseMO.toolbarModel?.let { toolbarModel ->
                    host?.setToolbarModel(ZEditionToolbarModel.fromEditionToolbarModel(toolbarModel))
                }

                // DO NOT forget the submit button
                viewModel.secondaryButton = responseMO.submitButton
                submitButton?.setButtonData(responseMO.submitButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                // The button starts enabled only when the flag is exactly true; false or a missing
                // flag leaves it disabled until something enables it.
                submitButton?.isEnabled = responseMO.shouldForceApplyButtonEnabled == true
            } else {
                // Uses the server message when present, otherwise the default error message.
                EditionOverlayUtils.showOverlayWithDefaultSize(overlay,
                    EditionOverlayUtils.buildErrorOverlayData(-1, responseMO.message ?: defaultErrorMessage, "", null))
            }
        } ?: EditionOverlayUtils.showOverlayWithDefaultSize(overlay,
            EditionOverlayUtils.buildErrorOverlayData(-1, defaultErrorMessage, "", null))
    }

    companion object Holder {

    }
}
