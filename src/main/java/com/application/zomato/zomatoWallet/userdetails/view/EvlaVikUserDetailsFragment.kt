/*
 * Shows the user-details form as a RecyclerView driven by a view model created through
 * WalletViewModelFactory. On view creation the fragment reads its init model from the arguments
 * and attaches observer objects to each of the view model's LiveData streams. It then builds the
 * adapter and grid layout and calls loadPage. The submit listener is resolved on attach from the
 * parent fragment or the host context. The view model serves as the activity's keyboard listener
 * from onStart until onDestroy.
 */
package com.application.zomato.zomatoWallet.userdetails.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import evlavik.userdetails.api.UserDetailsViewState
import app.wallet.userdetails.ui.FooterObserver
import app.wallet.userdetails.ui.ItemListObserver
import app.wallet.userdetails.ui.OverlayObserver
import app.wallet.userdetails.ui.SubmitResponseObserver
import app.wallet.userdetails.ui.TouchConsumer
import app.wallet.userdetails.ui.UserDetailsBannerRenderer
import app.wallet.userdetails.ui.UserDetailsDocumentRenderer
import app.wallet.userdetails.ui.WalletDetailsRefreshObserver
import app.wallet.userdetails.ui.WalletInputTypeDelegate
import app.wallet.userdetails.ui.WalletItemProvider
import app.wallet.userdetails.ui.WalletSpacingProvider
import app.wallet.userdetails.ui.WalletViewModelFactory
import app.ui.rv.SpacingDecoration
import app.ui.base.BaseActivity
import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsSubmitResponse
import com.application.zomato.zomatoWallet.userdetails.domainComponents.EvlaVikUserDetailsVMImpl
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.VisibilityObserver
import unnamed.WalletUserDetailsMessageObserver

class EvlaVikUserDetailsFragment : BaseFragment() {
    /**
     * Created on first access. ViewModelProvider returns the instance already stored for this
     * fragment if there is one, so state survives configuration changes.
     */
    internal val viewModel: UserDetailsViewState by lazy {
        ViewModelProvider(this, WalletViewModelFactory(this)).get(EvlaVikUserDetailsVMImpl::class.java)
    }

    /**
     * Filled in onViewCreated from the "init_model" argument.
     */
    internal var initData: EvlaVikAPIData? = null
    internal var listener: UserDetailsListener? = null
    internal var adapter: UniversalAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the host context. If the chosen one does not
        // implement UserDetailsListener, the safe cast leaves listener null.
        listener = (parentFragment ?: context) as? UserDetailsListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.evlavik_user_details_fragment, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Clears the keyboard listener set in onStart, but only when the host is a BaseActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? BaseActivity)?.setKeyboardListener(null)
    }

    override fun onStart() {
        super.onStart()
        (activity as? BaseActivity)?.setKeyboardListener(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when the argument is missing or is not a EvlaVikAPIData.
        initData = arguments?.getSerializable("init_model") as? EvlaVikAPIData

        // All observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again on the next onViewCreated. VisibilityObserver and
        // WalletUserDetailsMessageObserver are each used for two streams, told apart by their
        // integer first argument.
        viewModel.run {

            overlayLD.observe(viewLifecycleOwner, OverlayObserver(this@EvlaVikUserDetailsFragment))
            itemsLiveData.observe(viewLifecycleOwner, ItemListObserver(this@EvlaVikUserDetailsFragment))
            footerLiveData.observe(viewLifecycleOwner, FooterObserver(this@EvlaVikUserDetailsFragment))
            errorLiveData.observe(viewLifecycleOwner, WalletUserDetailsMessageObserver<Any>(0, this@EvlaVikUserDetailsFragment))

            submitEnabledLiveData.observe(viewLifecycleOwner, VisibilityObserver(0, this@EvlaVikUserDetailsFragment))
            submitResponseLiveData.observe(viewLifecycleOwner, SubmitResponseObserver(this@EvlaVikUserDetailsFragment))
            progressVisibleLiveData.observe(viewLifecycleOwner, VisibilityObserver(1, this@EvlaVikUserDetailsFragment))
            navigationLiveData.observe(viewLifecycleOwner, WalletDetailsRefreshObserver<Unit>(this@EvlaVikUserDetailsFragment))
            titleLiveData.observe(viewLifecycleOwner, WalletUserDetailsMessageObserver<Any>(1, this@EvlaVikUserDetailsFragment))
        }


        // A new adapter is built for each view, with the document renderer given the view model.
        adapter = UniversalAdapter(listOf(
            UserDetailsDocumentRenderer(viewModel),
            WalletInputTypeDelegate(),
            UserDetailsBannerRenderer()
        ))

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.let {
            // The span layout of each item comes from WalletItemProvider. recycleChildrenOnDetach
            // returns child views to the pool when the RecyclerView is detached.
            val manager = SpanLayoutConfigGridLayoutManager(context,
                    spanLayoutConfigProvider = WalletItemProvider(this@EvlaVikUserDetailsFragment))
            manager.recycleChildrenOnDetach = true
            it.layoutManager = manager
        }

        recyclerView?.addItemDecoration(SpacingDecoration(WalletSpacingProvider(this@EvlaVikUserDetailsFragment)))
        recyclerView?.adapter = adapter
        // Attached to the progress overlay container before the page load starts.
        view.findViewById<View>(R.id.refreshProgressContainer).setOnTouchListener(TouchConsumer)
        // Runs on every view creation, so a recreated view triggers a fresh load after all
        // observers are in place.
        viewModel.loadPage()
    }

    /**
     * Implemented by the hosting activity, or by a parent fragment, to receive the submit
     * response.
     */
    interface UserDetailsListener {
        fun onUserDetailsSubmitted(responseData: EvlaVikUserDetailsSubmitResponse?)
    }
}
