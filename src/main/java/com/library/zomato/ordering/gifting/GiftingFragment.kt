/*
 * Hosts a gifting screen that adds a toolbar and a snippet list, connects each of the view model's
 * LiveData streams to an observer class, and then asks the view model for the page. Snippet taps
 * go to the companion's handleClickActionUsingData. It opens the order-for-someone picker (request
 * 301) or the location search (request 111), or it clears the gift context. Any other action
 * becomes an alert dialog or goes to a generic handler. onActivityResult passes the chosen address
 * or contact back to the view model. applyContextAndFinish publishes the parameters to
 * GiftingContextHolder, then either sets the cached location or posts an event, and closes the
 * activity.
 */
package com.library.zomato.ordering.gifting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.order.lib.common.gifting.AddressViewActions
import app.order.lib.common.gifting.BookmarksAdapterListener
import app.order.lib.common.gifting.BookmarksDataManager
import app.order.lib.common.gifting.FooterClickListener
import app.order.lib.common.gifting.GiftingViewModel
import app.order.lib.common.gifting.OverlayObserver
import app.order.lib.common.gifting.PageResultObserver
import app.location.LocationCacheManager
import app.home.bookmark.SnippetRendererFactory
import app.actions.api.GiftingContextHolder
import app.actions.api.SearchPageKey
import app.events.Event
import app.events.EventBus
import app.analytics2.DataObserverAdapter
import app.resources3.ResourceUtils
import app.auth.social.ListUtils
import app.ui.kit.atoms.utils.DialogUtils
import app.ui.rv.SpacingDecoration
import app.ui.items.EditionProgressItem
import app.ui.util2.StatusBarUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalSpacingConfigurationProviderV2
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class GiftingFragment : ZomatoFragment() {

    /**
     * Created in onViewCreated, so it is null before then; every use goes through ?., so earlier
     * calls do nothing.
     */
    var viewModel: GiftingViewModel? = null
    /**
     * Set as the recycler view's adapter and also passed to the spacing provider in onViewCreated.
     */
    var adapter: UniversalAdapter? = null
    var toolbar: ZToolBar? = null
    /**
     * Set from the request-111 result; applyContextAndFinish uses its zomatoLocation as the new
     * cached location when the address has changed.
     */
    var addressResult: AddressResultModel? = null

    override fun onBackPressed() = false

    /**
     * Compares the params' addressId with the cached location's addressId. A null or non-numeric
     * id gives false. A missing cached location or address id gives true.
     */
    fun isAddressChanged(data: GiftingContextualParamsData?): Boolean {
        val id = data?.addressId

        if (id == null || !ListUtils.isNumeric(id))
            return false

        val idInt: Int = id.toInt()
        // Example: params id "42" with cached id 42 gives false; with cached id 17, or with no
        // cached location, it gives true.
        return LocationCacheManager.getInstance().location?.addressId?.let { it != idInt } ?: true
    }

    /**
     * The "remove_gift" action passes null here; isAddressChanged(null) is false, so the holder
     * receives null and the SearchPageKey event is posted.
     */
    fun applyContextAndFinish(params: GiftingContextualParamsData?) {
        if (isAddressChanged(params)) {
            // The flag is set before the context is published and the location or event is sent
            // out, and it is reset to null at the end of this method.
            params?.hasAddressChanged = true
        }
        GiftingContextHolder.contextualParams = params
        // The new location is applied only when an address came back from request 111 and it
        // differs from the cached one; otherwise the event below is posted instead.
        val changedLocation = addressResult?.zomatoLocation?.takeIf { isAddressChanged(params) }
        if (changedLocation != null) {
            LocationCacheManager.getInstance().setLocation(changedLocation, LocationSearchSource.GIFTING.source)
        } else {
            EventBus.post(
                Event(
                    SearchPageKey,
                    null
                )
            )
        }
        params?.hasAddressChanged = null
        // Closes the hosting activity, so the screen ends once the context has been applied.
        activity?.finish()
    }

    /**
     * resultCode is not checked; any result that carries the expected data is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 111
            && data != null
            && data.hasExtra("extra_user_address")
        ) {
            // The cast is safe; an extra of another type gives null, and the view model is then
            // not called.
            addressResult = data.getSerializableExtra("extra_user_address") as? AddressResultModel
            addressResult?.zomatoLocation?.let {
                // The id is passed as a String; isAddressChanged later parses the params' id back
                // to Int for comparison.
                viewModel?.onAddressSelected(it.addressId.toString())
            }

        } else if (requestCode == 301
            && data != null) {

            // Stays null when the extras lack "contact_id", and onContactSelected is still called
            // with that null.
            var contactId: String? = null
            data.extras?.let {
                contactId = it.getString("contact_id")
            }

            // Stored in the arguments so that the next "order_for_someone_else" launch passes it
            // to createIntent.
            contactId?.let { c ->
                arguments?.putString("contact_id", c)
            }

            viewModel?.onContactSelected(contactId)
        } else {
            // Request codes other than 111 and 301, and results without data, go to the default
            // handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain R.id.toolbar and R.id.recycler_view, which onViewCreated looks
        // up.
        return inflater.inflate(R.layout.gifting_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values come from the arguments set in newInstance. The ViewModelProvider scoped to
        // this fragment returns the existing view model when the fragment is recreated, so the
        // factory is used only on first creation.
        val params = arguments?.getSerializable("gifting_params")
                as? GiftingContextualParamsData
        val resId = arguments?.getString("res_id")
        val factory = GiftingViewModel.GiftingViewModelFactory(params, resId)
        viewModel = ViewModelProvider(this, factory).get(GiftingViewModel::class.java)
        activity?.let { StatusBarUtils.setLightStatusBar(it) }

        // The toolbar is built in code and added as a child of the layout's Toolbar view.
        toolbar = ZToolBar(context, ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION)
        (requireView().findViewById(R.id.toolbar) as Toolbar?)?.apply {
            addView(toolbar)
        }
        toolbar?.apply {
            setLeftIconType(0)
            // Leaving by the back icon finishes the activity without calling
            // applyContextAndFinish.
            setOnLeftIconClickListener {
                activity?.let {
                    it.finish()
                }
            }
            setLeftIconVisible(true)
            setCustomFeedbackForActions(com.zomato.ui.android.R.drawable.nitro_toolbar_feedback)
            setCustomToolbarColor(ResourceUtils.getColor(R.color.color_transparent))
            setToolbarIconsColor(ResourceUtils.getColor(R.color.sushi_black))
        }
        toolbar?.applyCustomStyle(true)

        // Each override picks the click action of the part that was tapped and hands it to
        // handleClickActionUsingData; a null action ends up in the generic handler.
        val snippetInteractionProvider = object : SnippetInteractionProvider(requireActivity(), "key_interaction_source_generic_bottomsheet") {
            override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
                handleClickActionUsingData(this@GiftingFragment, data.clickAction)
            }

            override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
                handleClickActionUsingData(this@GiftingFragment, data?.data?.buttonData?.clickAction)
            }

            override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
                handleClickActionUsingData(this@GiftingFragment, data?.data?.rightImage?.clickAction)
            }

            override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
                handleClickActionUsingData(this@GiftingFragment, data.leftImage?.clickAction)
            }

            override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
                handleClickActionUsingData(this@GiftingFragment, data.rightButton?.clickAction)
            }

            override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
                handleClickActionUsingData(this@GiftingFragment, data.bottomButton?.clickAction)
            }
        }

        // An EditionProgressItem renderer is registered alongside the snippet renderers.
        adapter = UniversalAdapter(
            SnippetRendererFactory.createRenderers(
                snippetInteractionProvider,
                listOf(EditionProgressItem())
            )
        )

        val recyclerView = (requireView().findViewById(R.id.recycler_view) as RecyclerView?)
            ?.also {
                // Span sizes per item come from BookmarksDataManager, which is given this
                // fragment.
                it.layoutManager = SpanLayoutConfigGridLayoutManager(context, spanLayoutConfigProvider = BookmarksDataManager(this))
                        .apply { recycleChildrenOnDetach = true }

                adapter?.let { universalAdapter ->
                    requireView().findViewById<RecyclerView>(R.id.recycler_view)?.run {
                        // The spacing is taken from the base and alone spacing dimensions; the
                        // adapter is passed so the provider can look at neighbouring items.
                        addItemDecoration(
                            SpacingDecoration(
                                CrystalSpacingConfigurationProviderV2(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                    universalAdapter,
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                                )
                            )
                        )
                    }
                }
            }
        recyclerView?.adapter = adapter
        // Each observer is given this fragment, and each is bound to viewLifecycleOwner, so
        // updates stop once the view is destroyed.
        viewModel?.getItemsLiveData()?.observe(viewLifecycleOwner, BookmarksAdapterListener(this))
        viewModel?.getHeaderLiveData()?.observe(viewLifecycleOwner, AddressViewActions(this))
        viewModel?.getBottomButtonLiveData()?.observe(viewLifecycleOwner, FooterClickListener(this))
        viewModel?.getOverlayLiveData()?.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel?.getPageResultLiveData()?.observe(viewLifecycleOwner, PageResultObserver(this))
        // Any error event shows only a generic toast.
        viewModel?.getErrorEvent()?.observe(viewLifecycleOwner, DataObserverAdapter {
            showToast(context?.getString(R.string.something_went_wrong_generic))
        })
        // The page request starts only after every observer above has been registered.
        viewModel?.fetchPage()
    }

    companion object {
        /**
         * Dispatches a click action by its actionType. Known types are marked handled even when
         * nothing is launched, so they never fall through to the alert or generic path.
         */
        private fun handleClickActionUsingData(frag: GiftingFragment, data: ActionItemData?) {
            var handled = false
            data?.actionType?.run {
                when (this) {
                    "order_for_someone_else" -> {
                        // The picker is launched only from an activity that is neither finishing
                        // nor destroyed; otherwise the tap does nothing.
                        val activity = frag.activity?.let { ref ->
                            ref.takeIf { !ref.isFinishing && !ref.isDestroyed }
                        }

                        activity?.run {
                            OrderForSomeOneActivity.createIntent(
                                this,
                                null,
                                0,
                                OrderForSomeOneActivity.Source.O2_GIFT.toString(),
                                OrderForSomeOneActivity.PresentationStyle.BOTTOMSHEET.style,
                                frag.arguments?.getString("contact_id"),
                                data
                            ).let {
                                // Request code 301 matches the contact branch of onActivityResult.
                                startActivityForResult(it, 301)
                            }
                        }
                        handled = true
                    }

                    "remove_gift" -> {
                        frag.applyContextAndFinish(null)
                        handled = true
                    }

                    "change_app_location" -> {
                        // When the view model has no search config, no search is started.
                        val cartData = frag.viewModel?.getLocationSearchConfig()
                        val activity = frag.activity?.let { ref ->
                            ref.takeIf { !ref.isFinishing && !ref.isDestroyed }
                        }
                        // Request code 111 matches the address branch of onActivityResult.
                        activity?.run { if (cartData != null) LocationCacheManager.getInstance().startSearchForResult(this, cartData, 111) }
                        handled = true
                    }
                }
            }

            if (!handled) {
                // When the action data is an AlertData, a dialog is shown. Each button's click
                // action is passed back into this method, so dialog buttons can chain to any of
                // the cases above.
                val alertData = data?.actionData as? AlertData
                if (alertData != null) {
                    DialogUtils.showAlertDialog(
                        alertData,
                        frag.requireContext(),
                        { button: ButtonData? ->
                            handleClickActionUsingData(frag, button?.clickAction)
                        },
                        null
                    )
                } else {
                    // generic handling of the click action
                    q8.b0.a.handleActionItemData(data, frag.activity, null, null, 12)
                }
            }
        }

        /**
         * Shows nothing when the message is null or when the activity is missing, finishing or
         * destroyed.
         */
        fun GiftingFragment.showToast(message: String?) {
            message?.run {
                activity?.let {
                    if (!it.isFinishing && !it.isDestroyed) Toast.makeText(
                        it,
                        this,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        /** The gifting page, with the screen's extras (gifting_params, res_id) as its arguments. */
        @JvmStatic
        fun newInstance(extras: Bundle?): GiftingFragment = GiftingFragment().apply { arguments = extras }
    }
}
