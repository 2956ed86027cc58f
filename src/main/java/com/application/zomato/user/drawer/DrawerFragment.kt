/*
 * Shows the side drawer. The host activity is cast to DrawerListener on attach and supplies the
 * drawer content, the error state and a sensor flag as LiveData. Observers created in
 * onActivityCreated push these into a RecyclerView whose adapter and binding are built in
 * onCreateView. Order matters: onActivityCreated uses the binding and adapter from onCreateView,
 * and onDestroyView drops them. A login event reloads the drawer, and while the fragment is
 * resumed with the sensor flag on, accelerometer tilt rotates a gradient image.
 */
package com.application.zomato.user.drawer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.user.drawer.data.DynamicDrawerData
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import app.binding.FragmentDrawerBinding
import app.drawer.ui.DrawerBackClickListener
import app.drawer.ui.DrawerDataObserver
import app.drawer.ui.DrawerClickHandler
import app.drawer.ui.DrawerRetryClickListener
import app.drawer.ui.DrawerSensorObserver
import app.drawer.ui.DrawerSnippetClickListener
import app.drawer.ui.DrawerSpacingProvider
import app.drawer.ui.DrawerStateObserver
import app.drawer.ui.DrawerViewModel
import app.drawer.ui.DrawerViewModelImpl
import app.home.menu.data.SideMenuData
import app.search.separator.ResSeparatorDelegate
import app.ui.imagetext.snippets.DrawerFooterType
import app.ui.imagetext.snippets.DrawerItemType
import app.ui.imagetext.snippets.ImageTextType12Delegate
import app.resources3.ResourceUtils
import app.header.types.DrawerHeaderType
import app.ui.rv.ScrollHelper
import app.ui.rv.SpacingDecoration
import app.rv.renderers.SpacerType
import com.zomato.ui.android.listeners.OrderItemListener
import userlogin.events.SearchActionListener
import userlogin.events.UserLoggedInManager

class DrawerFragment : Fragment(), OrderItemListener, SensorEventListener, SearchActionListener {

    /**
     * Set in onAttach only when the host context implements DrawerListener, otherwise null, which
     * turns every listener call here into a no-op; cleared again in onDetach.
     */
    var listener: DrawerListener? = null
    var helper: DrawerClickHandler? = null
    var binding: FragmentDrawerBinding? = null
    var adapter: UniversalAdapter? = null
    var viewModel: DrawerViewModel? = null
    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null

    /**
     * Method will show the loader by changing the status of the progress bar/ listeners
     */
    fun showLoader() {
        // Only the progress bar stays visible while the host reloads, so error and empty states
        // are hidden beside it.
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.errorLayout?.visibility = View.GONE
        binding?.noContentView?.visibility = View.GONE
        listener?.loadDrawer()
    }

    /**
     * Scrolls the drawer list back to the top
     * @return always true
     */
    override fun goToTopLevel(): Boolean {
        ScrollHelper.handleGoToTopLevel(binding?.recyclerView, adapter)
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers get this fragment and are bound to viewLifecycleOwner, so they stop with
        // the view, not the fragment.
        listener?.getDrawerData()?.observe(viewLifecycleOwner, DrawerDataObserver<Any?>(this))
        listener?.getErrorData()?.observe(viewLifecycleOwner, DrawerStateObserver<Any?>(this))
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addItemDecoration(SpacingDecoration(DrawerSpacingProvider(this)))
        binding?.noContentView?.setOnRefreshClickListener(DrawerRetryClickListener(this))
        // Sensor flag changes go to DrawerSensorObserver, while onResume reads the current value
        // of the same LiveData.
        listener?.getSensorEnabled()?.observe(viewLifecycleOwner, DrawerSensorObserver<Any?>(this))
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.contentBinding?.lifecycleOwner = viewLifecycleOwner
        binding?.contentViewModel = viewModel
        binding?.rootBinding?.lifecycleOwner = viewLifecycleOwner
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the host does not implement DrawerListener.
        listener = context as? DrawerListener
        listener?.loadDrawer()
        // Registered here and removed in onDestroy, so login events can arrive while no view
        // exists; showLoader then skips its binding calls because binding is null.
        UserLoggedInManager.getInstance().addCallback(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDrawerBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to the fragment, so it outlives view recreation; the same
        // instance feeds the header, footer and item renderers and the layout binding.
        viewModel = ViewModelProvider(this).get(DrawerViewModelImpl::class.java)
        val snippetsList = listOf(
                ImageTextType12Delegate(DrawerSnippetClickListener(this)),
                DrawerHeaderType(viewModel),
                DrawerFooterType(viewModel),
                SpacerType(),
                ResSeparatorDelegate(),
                DrawerItemType(viewModel)
        )
        adapter = UniversalAdapter(snippetsList)
        // Elvis binds tighter than ==, so missing arguments or a missing key give false, and only
        // a stored Boolean true shows the toolbar.
        if (arguments?.get(SHOULD_SHOW_TOOLBAR) ?: false == true) {
            binding?.toolbar?.visibility = View.VISIBLE
            binding?.toolbar?.leftIconType = 0
            context?.let {
                binding?.toolbar?.leftIconColor = ContextCompat.getColor(it, R.color.sushi_grey_800)
            }
            binding?.toolbar?.setOnLeftIconClickListener(DrawerBackClickListener(this))
        } else {
            binding?.toolbar?.visibility = View.GONE
            // Without a toolbar, the content gets top padding of sushi_spacing_base instead.
            binding?.contentBinding?.root?.setPadding(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt(), 0, 0)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        UserLoggedInManager.getInstance().removeCallback(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view so the fragment keeps no view references; onCreateView builds
        // both again.
        binding = null
        adapter = null
    }

    override fun onDetach() {
        // Cleared so no later call reaches the detached host.
        listener = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering on every pause pairs with the conditional registration in onResume, so
        // readings arrive only while the fragment is resumed.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Registers only when the flag currently holds true; a null value or a missing listener
        // skips registration.
        if (listener?.getSensorEnabled()?.value == true) {
            sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI, SensorManager.SENSOR_DELAY_UI)
        }
    }

    /**
     * The host activity owns the drawer data, error and sensor flag streams, triggers loading and
     * declares the login and sign-out callbacks.
     */
    interface DrawerListener {
        fun onLoginRequested()
        fun onSignOut()
        fun loadDrawer()
        fun getDrawerData(): LiveData<DynamicDrawerData>
        fun getErrorData(): LiveData<SideMenuData>
        fun getSensorEnabled(): LiveData<Boolean>
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val SHOULD_SHOW_TOOLBAR = "ShouldShowToolbar"
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor != null && event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            // The X-axis acceleration times 25 becomes the rotation in degrees, so 0.4 gives 10°;
            // a missing values array gives 0f, which resets the rotation.
            val result = ( event?.values?.get(0) ?: 0f ) * 25
            // The image is looked up on every event, and nothing happens when the view is gone or
            // lacks that image.
            view?.findViewById<ImageView>(R.id.gold_gradient_image)?.rotation = result
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun userHasLoggedIn() {
        // A login reloads the drawer through showLoader, which asks the host to load again.
        showLoader()
    }
}
