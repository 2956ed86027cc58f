/*
 * Shows a tabbed pager whose content is driven by a TelvoTiaViewModel. onAttach restores the init
 * model from the arguments, and onViewCreated gets the view model through a factory, links the
 * tabs to the pager, attaches the adapter and hands the header, tabs, action and overlay LiveData
 * each to an observer built with this fragment. The fragment is also the TabInteraction that tab
 * pages call back into, and it passes their actions on to the view model. An EventBus listener on
 * TelvoTiaPageKey, added in onViewCreated and removed in onDestroyView, calls clearState on every
 * event; clearState also runs once at the end of setup.
 */
package com.application.zomato.user.telvoTia.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.actions.api.TelvoTiaPageKey
import app.telvotia.tab.TelvoTiaActionObserver
import app.telvotia.tab.TelvoTiaHeaderObserver
import app.telvotia.tab.TelvoTiaOverlayObserver
import app.telvotia.tab.TelvoTiaTabsObserver
import app.telvotia.tab.TelvoTiaViewModelFactory
import app.telvotia.tab.TabsPagerAdapter
import app.telvotia.viewmodel.TelvoTiaViewModel
import app.events.Event
import app.events.EventBus
import app.ui.action.ActionClickEvent
import com.application.zomato.R
import com.application.zomato.user.telvoTia.data.TelvoTiaInitModel
import com.application.zomato.user.telvoTia.viewmodel.TelvoTiaVMImpl
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

class TelvoTiaFragment : BaseFragment(), TabsPagerAdapter.TabInteraction {
    var initModel: TelvoTiaInitModel? = null
    var viewModel: TelvoTiaViewModel? = null
    var pagerAdapter: TabsPagerAdapter? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Tab pages reach this through TabInteraction; before onViewCreated sets viewModel, the action
     * is dropped.
     */
    override fun performAction(data: ActionItemData?, clickEvent: ActionClickEvent) {
        viewModel?.performAction(data, clickEvent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reads the key that newInstance wrote; a missing value or one of another type leaves
        // initModel null.
        initModel = arguments?.getSerializable(TelvoTiaActivity.INIT_MODEL) as? TelvoTiaInitModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_permissions, container, false)
    }

    /**
     * Pairs with the addListener in onViewCreated, using the same observer instance, so
     * registration follows the view's lifetime.
     */
    override fun onDestroyView() {
        EventBus.removeListener(TelvoTiaPageKey, observer)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = TelvoTiaViewModelFactory(this)
        // Scoped to this fragment, so a recreated view gets the same TelvoTiaVMImpl for as long as
        // the fragment lives.
        viewModel = ViewModelProvider(this, factory).get(TelvoTiaVMImpl::class.java)
        overlay = view.findViewById(R.id.contact_permissions_overlay)

        requireView().findViewById<ZTabsLayout>(R.id.tabsLayout).apply {
            setupWithViewPager(requireView().findViewById<NoSwipeViewPager>(R.id.viewPager))
        }

        // Only build the pager adapter while attached to a live activity
        takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            // childFragmentManager makes the tab fragments children of this one, which is why a
            // rebuilt TelvoTiaTabFragment can fall back to parentFragment for its interaction.
            pagerAdapter = TabsPagerAdapter(this, childFragmentManager)
        }
        requireView().findViewById<NoSwipeViewPager>(R.id.viewPager).apply {
            // If the guard above failed, pagerAdapter is still null and the pager gets no pages.
            adapter = pagerAdapter
        }
        requireView().findViewById<NoSwipeViewPager>(R.id.viewPager).setSwipeable(true)
        viewModel?.headerLD?.observe(viewLifecycleOwner, TelvoTiaHeaderObserver(this))
        viewModel?.tabsLD?.observe(viewLifecycleOwner, TelvoTiaTabsObserver(this))
        viewModel?.actionItemDataLD?.observe(viewLifecycleOwner, TelvoTiaActionObserver(this))
        viewModel?.overlayLD?.observe(viewLifecycleOwner, TelvoTiaOverlayObserver(this))

        EventBus.addListener(TelvoTiaPageKey, observer)
        // Resets state on every view creation, as well as on each TelvoTiaPageKey event.
        viewModel?.clearState()
    }

    /**
     * Kept as a property so that add and remove receive the same instance; the event's content is
     * ignored.
     */
    private val observer: Observer<Event> = Observer {
        viewModel?.clearState()
    }

    companion object {
        /**
         * Stores the model under INIT_MODEL, the key that onAttach reads back; a null model is
         * stored as null.
         */
        fun newInstance(initModel: TelvoTiaInitModel?): TelvoTiaFragment {
            val fragment = TelvoTiaFragment()
            val bundle = Bundle()
            bundle.putSerializable(TelvoTiaActivity.INIT_MODEL, initModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
