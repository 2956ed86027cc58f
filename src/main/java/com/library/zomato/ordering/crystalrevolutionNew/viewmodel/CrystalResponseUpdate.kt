/*
 * Applies one fetched CrystalResponseV2 to the observer's view model by setting its LiveData
 * values, which must happen on the main thread. invoke first tracks a page view if a refresh was
 * pending. It then updates the scroll ratio, tab id, header and blocker items, and sets the
 * tracking flag. Next it pushes map, rider tracking, snippet, timeline and delivery background
 * data. Last it either emits the order details or resets the overlays and refreshes the MQTT
 * subscription. Null response data clears most fields rather than leaving them unchanged.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import app.crystal.map.RouteCalculator
import app.crystal.tracking2.CrystalTracker
import app.shared.common.events.Event
import app.shared.mqtt.ConnectOptions
import app.shared.mqtt.MqttSubscription
import com.library.zomato.ordering.crystalrevolution.data.BusinessType
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.zomato.commons.network.Resource

class CrystalResponseUpdate(
    private val observer: ResponseObserver,
    private val resource: Resource<CrystalResponseV2>
) : () -> Unit {
    override fun invoke() {
        val vm = observer.viewModel
        val responseData = resource.data
        // Page view tracking reads the order details from crystalResponseLiveData, not from this
        // response, and clearing the flag makes it fire once per refresh.
        if (vm.isRefreshing) {
            CrystalTracker.instance?.trackPageViewed(
                vm.tabId,
                vm.crystalResponseLiveData.value?.orderDetails?.resId,
                vm.crystalResponseLiveData.value?.orderDetails?.status?.name,
                BusinessType.TAKEAWAY == vm.crystalResponseLiveData.value?.orderDetails?.businessType
            )
            vm.isRefreshing = false
        }

        // Anchor height comes from map data first, then from the delivery background, else 0.5;
        // with no map and a background height of 0.6, the ratio is 0.6.
        val currentRatio = responseData?.mapData?.anchorHeight
            ?: responseData?.deliveryBgData?.anchorHeight
            ?: 0.5

        // A changed ratio forces the tracking flag update below, even on the initial load.
        val shouldRequestPolyline = currentRatio != vm.scrollRatio
        vm.scrollRatio = currentRatio

        vm.tabId = responseData?.orderDetails?.tabId ?: "0"// setting tabId
        responseData?.headerData?.let { vm.updateHeader(it) }

        // getting blocker items
        vm.blockerItems.clear()
        // The list is cleared and refilled so it mirrors this response, and null blocker items
        // leave it empty.
        responseData?.blockerItems?.let {
            vm.blockerItems.addAll(it)
        }
        // Observers receive the blocker list only while a blocker is shown.
        if (vm.isBlockerShown) {
            vm.blockerItemsLiveData.value = vm.blockerItems
        }
        // The flag is false when map or delivery background data exists and true when neither
        // does; it is skipped on the initial load unless the ratio changed.
        if (!vm.isInitialLoad || shouldRequestPolyline) {
            if (responseData?.mapData != null || responseData?.deliveryBgData != null) {
                vm.trackingFlagLiveData.value = Event(false)
            } else {
                vm.trackingFlagLiveData.value = Event(true)
            }
        }
        // Without map data the map counts as loaded, and mapDataLiveData receives null.
        val mapData = responseData?.mapData ?: run {
            vm.isMapLoaded = true
            null
        }
        vm.mapDataLiveData.value = mapData
        RouteCalculator.smoothing = mapData?.shouldSmoothenMap ?: false
        // The poll switch is turned on only after the initial load and only when map data is
        // present.
        mapData?.let {
            if (!vm.isInitialLoad) {
                vm.pollSwitchLiveData.value = Event(true)
            }
        }
        // Rider tracking is logged on every call; missing coordinates become 0.0, and the polyline
        // comes from the first path or is an empty string.
        CrystalTracker.instance
            ?.trackRiderTracking(
                vm.tabId,
                "",
                riderLocationLat = mapData?.riderDetails?.latitude ?: 0.0,
                riderLocationLng = mapData?.riderDetails?.longitude ?: 0.0,
                polylineUsed = mapData?.paths?.let { it.firstOrNull()?.polyline } ?: "",
                polylineArrived = "",
                smoothingEnabled = mapData?.shouldSmoothenMap ?: false,
            )
        // A location ping is sent only when the rider's tracking data carries a ping id.
        mapData?.riderDetails?.trackingData?.pingId?.let {
            CrystalTracker.instance?.sendLocationPing(
                pingId = it,
                destLat = mapData.riderDetails?.latitude ?: 0.0,
                destLng = mapData.riderDetails?.longitude ?: 0.0,
                status = "received",
            )
        }
        vm.gradientLiveData.value = mapData?.bottomGradientData
        responseData?.items?.let {
            // Bottom sheet snippets are rebuilt with the model's current expansion, hidden-section
            // and carousel state; null items leave the previous list in place.
            vm.snippetListLiveData.value = vm.curator.mapSnippets(
                it,
                vm.expandedSections,
                vm.validator,
                vm.sectionHiddenStates,
                vm.carouselItemFlag,
                vm.carouselItemId,
                vm.isPipDismissed,
                rvType = RVType.CRYSTAL_BOTTOMSHEET_RV,
                vm.shouldShowCarousel(),
                false,
                mapOfDeliveryType = vm.snippetPositions,
                blockerItems = vm.blockerItems
            )
        }
        vm.type6SnippetLiveData.value = responseData?.timelineData?.topTracker
        responseData?.timelineData?.blurTimelineImage?.let {
            vm.imageLiveData.value = it
        }

        vm.singleSnippetLiveData.value = responseData?.timelineData?.footerData
        val orderStatusTimelineData = responseData?.timelineData?.orderStatusTimelineData
        // Timeline snippets are mapped for the timeline list without delivery positions or blocker
        // items, and a missing timeline empties the list.
        if (orderStatusTimelineData != null) {
            vm.snippetsLiveData.value = vm.curator.mapSnippets(
                orderStatusTimelineData,
                vm.expandedSections,
                vm.validator,
                vm.sectionHiddenStates,
                vm.carouselItemFlag,
                vm.carouselItemId,
                vm.isPipDismissed,
                rvType = RVType.CRYSTAL_TIMELINE_RV,
                vm.shouldShowCarousel(),
                false,
            )
        } else {
            vm.snippetsLiveData.value = listOf()
        }
        val deliveryBgData = responseData?.deliveryBgData
        // The delivery background is set only when there is no map data, so the two are never both
        // set.
        if (responseData?.mapData != null) {
            vm.deliveryBgLiveData.value = null
        } else {
            vm.deliveryBgLiveData.value = deliveryBgData
        }
        // If showOrderSummary is not exactly true, the dialog event fires, both overlays become
        // progress overlays, and progress and content are hidden.
        if (responseData?.orderDetails?.showOrderSummary == true) {
            vm.orderDetailsLiveData.value = Event(responseData?.orderDetails)
        } else {
            vm.dialogLiveData.value = Event(true)

            vm.overlayLiveData.value = vm.createProgressOverlay()
            vm.ncvOverlayLiveData.value = vm.createProgressOverlay()
            vm.progressLiveData.value = false

            vm.contentVisibleLiveData.value = false
            // Given channel names and a listener, subscribeDiff receives one subscription per
            // name, all sharing the channel's qos and time; a missing channel or name list
            // unsubscribes the listener instead.
            responseData?.orderDetails?.mqttData?.subscriberChannel?.apply {
                name?.let {
                    vm.mqttListener?.let { listener ->
                        if (isClientValid()) {
                            vm.mqttClient.subscribeDiff(
                                subscriptions = it.map {
                                    MqttSubscription(
                                        topic = it,
                                        qos = this@apply.qos,
                                        time = this@apply.time
                                    )
                                },
                                listener = listener,
                                connectOptions = ConnectOptions(
                                    checkNotNull(client?.username),
                                    checkNotNull(client?.password),
                                    checkNotNull(client?.keepAliveInterval)
                                )
                            )
                        }
                    }
                } ?: vm.mqttListener?.let {
                    vm.mqttClient.unsubscribe(it)
                }
            } ?: vm.mqttListener?.let {
                vm.mqttClient.unsubscribe(it)
            }
        }

    }
}
