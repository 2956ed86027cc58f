/*
 * Shows the top section of the crystal screen: it inflates the layout, runs a background animator
 * between the fragment's start and stop, gives the embedded map view listener objects built around
 * this fragment, and subscribes to the view model's streams. Every subscription is made in
 * onViewCreated against viewLifecycleOwner, so each ends with the view and is made again when the
 * view is recreated. A map action starts an ACTION_VIEW activity for a directions URI, and the
 * other streams go to observer objects that receive the fragment.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.DataObserverAdapter
import ordering.snippet.callbacks.Toggle
import app.order.library.crystal.common.snippets.delivery.CrystalDeliveryBgAnimator
import app.crystal.ui.CrystalDataObserver
import app.crystal.ui.CrystalStateObserver
import app.crystal.ui.MapCameraCallback
import app.crystal.ui.MapMarkerCallback
import app.crystal.ui.MapPanCallback
import app.crystal.ui.MapReadyCallback
import app.crystal.ui.MapVisibilityObserver
import app.crystal.ui.MapZoomCallback
import app.crystal.page.view.CrystalMapView2
import app.actions.api.OrderUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.data.action.MapActionData
import unnamed.CrystalEventObserver

class CrystalTopFragmentV2() : BaseFragment(), Toggle {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    var viewModel: CrystalMapView2? = null

    /**
     * Null until onViewCreated builds it; onStart and onStop use safe calls, and since
     * onViewCreated runs before onStart, the first start already finds it set.
     */
    var deliveryBgAnimator: CrystalDeliveryBgAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_crystal_base_v2, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        deliveryBgAnimator?.start()
    }

    override fun onStop() {
        super.onStop()

        deliveryBgAnimator?.stop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before any subscription below; every later use is a safe call, so a null result
        // here leaves every stream unobserved.
        viewModel = get(CrystalMapView2::class.java)

        deliveryBgAnimator = CrystalDeliveryBgAnimator(requireView().findViewById<View>(R.id.crystal_delivery_bg_data))

        // Each listener on the map view receives this fragment, so map events are routed back
        // through it.
        requireView().findViewById<CrystalMapView>(R.id.map_fragment_container).apply {

            setMapDragListener(MapReadyCallback(this@CrystalTopFragmentV2))

            resetClickListener = MapPanCallback(this@CrystalTopFragmentV2)

            actionListener = MapZoomCallback(this@CrystalTopFragmentV2)

            mapLoadListener = MapCameraCallback(this@CrystalTopFragmentV2)

            riderInfoWindowListener = MapMarkerCallback(this@CrystalTopFragmentV2)
        }

        viewModel?.observeDeliveryBackground()?.observe(viewLifecycleOwner, CrystalStateObserver(this))

        viewModel?.observeMapAction()?.observe(viewLifecycleOwner, DataObserverAdapter<MapActionData?> { mapData ->
            if (mapData != null) {
                // Null data is ignored; a missing latitude or longitude is sent as 0.0.
                val gmmIntentUri = OrderUtils.getMapsDirectionUri(
                    mapData.latitude ?: 0.0, mapData.longitude ?: 0.0
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                startActivity(mapIntent)
            }
        })

        // the first argument selects which of the shared observer's handlers runs
        viewModel?.observeMapError()?.observe(viewLifecycleOwner, CrystalEventObserver(0, this))

        viewModel?.observeMapMarkers()?.observe(viewLifecycleOwner, CrystalDataObserver(this))

        viewModel?.observeMapReady()?.observe(viewLifecycleOwner, MapVisibilityObserver(this))

        viewModel?.observeMapLoading()?.observe(viewLifecycleOwner, CrystalEventObserver(1, this))
    }

    /**
     * The Toggle reports itself as disabled whatever state the fragment is in.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}
