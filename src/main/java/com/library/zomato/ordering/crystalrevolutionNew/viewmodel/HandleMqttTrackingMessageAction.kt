/*
 * Applies one MQTT tracking message to the order tracking screen held by the view model. run reads
 * the cached crystal response and map data, writes the payload's texts, coordinates, polylines,
 * state styling and picture-in-picture texts into those objects in place, and then posts or pushes
 * the changed objects so observers redraw. Each section is skipped when its cached data or its
 * payload field is null. Because the objects are edited in place, the cached response keeps the
 * new values for later messages too.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import app.analytics2.Resource2
import com.library.zomato.ordering.crystalrevolution.MQTTStateData
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolution.data.MarkerType
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.snippets.type6.BottomMessageContainer
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolutionNew.data.PillStateData
import com.library.zomato.ordering.crystalrevolutionNew.data.StateConfig
import com.library.zomato.ordering.crystalrevolutionNew.data.StateData
import com.library.zomato.ordering.crystalrevolutionNew.data.StateTypeBasedData
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

/**
 * Binds the view model whose live data is edited to the single payload that run applies.
 */
class HandleMqttTrackingMessageAction(private val viewModel: CrystalFragmentV2VMImpl, private val payload: MqttCrystalTrackingMessagePayload) {

    fun run() {
        val topTrackerData = viewModel.crystalResponseLiveData.value?.timelineData?.topTracker
        val timelineData = viewModel.crystalResponseLiveData.value?.timelineData?.orderStatusTimelineData

        topTrackerData?.let { d ->
            val title = d.title?.apply { text = payload.orderStatusTitleV2 ?: "" } ?: TextData(payload.orderStatusTitleV2)
            val subTitle = d.subtitle?.apply { text = payload.orderStatusSubtitle1v2 ?: "" } ?: TextData(payload.orderStatusSubtitle1v2)
            // The tag text is updated, but the result is null when the tracker has no rightTag. In
            // that case a newly built TextData is dropped.
            val rightTag = (d.rightTag?.tagText?.apply { text = payload.orderStatusRightTagTextV2 } ?: TextData(payload.orderStatusRightTagTextV2))
                .let { tagTextData -> d.rightTag?.apply { tagText = tagTextData } }
            // If both title and subtitle are blank, for example when both payload fields are null,
            // the top tracker is cleared and null is posted.
            val newData = if (!title.text.isNullOrBlank() || !subTitle.text.isNullOrBlank()) CrystalSnippetDataType6(title, subtitle = subTitle, rightTag = rightTag) else null
            viewModel.crystalResponseLiveData.value?.timelineData?.topTracker = newData
            viewModel.type6SnippetLiveData.postValue(newData)
        }

        timelineData?.let { t ->
            val type1SnippetData = t.find { it.snippetData is TimelineDataType1 }?.snippetData as? TimelineDataType1
            // Only the first collapsed timeline entry is touched. Its first and second items
            // receive subtitle2 and subtitle3, and a missing item is passed as null.
            val item = type1SnippetData?.timeline?.firstOrNull { it.isCollapsedState == true }
            viewModel.setTimelineItemText(item?.items?.getOrNull(0), payload.orderStatusSubtitle2v2 ?: "")
            viewModel.setTimelineItemText(item?.items?.getOrNull(1), payload.orderStatusSubtitle3v2 ?: "")
            // Posted only when a TimelineDataType1 snippet exists, even if no collapsed entry was
            // found.
            type1SnippetData?.let { data -> viewModel.timelineLiveData.postValue(data) }
        }

        val mapData: MapData? = viewModel.mapDataLiveData.value

        // Markers
        payload.shouldEnableSmoothening?.let { mapData?.shouldSmoothenMap = it }

        payload.markers?.let {
            // Every cached marker whose type matches gets the coordinates, so several markers of
            // one type all move to the same point. Null coordinates are copied as null.
            it.forEach { markerDataMQtt ->
                mapData?.markers?.forEach { markerData ->
                    if (markerData.type == markerDataMQtt.type) {
                        markerData.latitude = markerDataMQtt.latitude
                        markerData.longitude = markerDataMQtt.longitude
                        if (markerDataMQtt.type == MarkerType.RIDER && viewModel.isPollShown()) {
                            // Null coordinates become 0.0 here only, while the marker itself keeps
                            // null.
                            viewModel.locationLiveData.postValue(Resource2(ZLatLng(markerDataMQtt.latitude ?: 0.0, markerDataMQtt.longitude ?: 0.0)))
                        }
                    }
                }
            }
        }

        payload.paths?.let {
            it.forEach { pathDataMQtt ->
                mapData?.paths?.forEach { marker ->
                    if (marker.type == pathDataMQtt.type) {
                        // Polylines are matched by type in the same way, so every cached path of
                        // that type is replaced.
                        marker.polyline = pathDataMQtt.polyline
                    }
                }
            }
        }

        // Reposts the map data with the previous padding list, or an empty list if none exists.
        // This happens even when mapData is null.
        viewModel.mapPaddingLiveData.postValue(Pair(mapData, viewModel.mapPaddingLiveData.value?.second ?: arrayListOf<Int>()))

        // states
        val stateConfigsList = payload.stateConfigs
        val stateConfig: List<StateConfig>? = viewModel.crystalResponseLiveData.value?.stateConfigData?.stateConfig
        if (stateConfigsList != null && stateConfig != null) {
            stateConfigsList.forEach L@{ mqttStateData ->
                val identifier = mqttStateData.identifier
                val mqttData = mqttStateData.data as? MQTTStateData
                val state = mqttData?.state
                // First finds the config with the same identifier, then the entry whose state
                // equals the MQTT state, and casts its data to StateData.
                val stateData: StateData? = stateConfig.find { it.identifier == identifier }?.let {
                    val dataList = it.data as? List<StateTypeBasedData>?
                    return@let dataList?.find { item -> item.state == state }?.data as? StateData?
                }
                // return@L skips only this entry, so the loop continues with the next one.
                if (stateData == null || identifier == null || state == null || mqttData == null) return@L
                var snippetType6: CrystalSnippetDataType6? = null
                when (identifier) {
                    "HEADER_V16" -> {
                        viewModel.crystalResponseLiveData.value?.headerData?.let { headerData ->
                            headerData.apply {
                                // Title and subtitle fall back to their previous text when the
                                // MQTT value is null. subtitle2 and subtitle3 below are
                                // overwritten even with null.
                                title = TextData(mqttData.title ?: title?.text, stateData.titleColor, stateData.titleFont)
                                subtitle = TextData(mqttData.subtitle ?: subtitle?.text, stateData.subtitle1Color, stateData.subtitle1Font)
                                subtitle2 = TextData(mqttData.subtitle2, stateData.subtitle2Color, stateData.subtitle2Font)
                                subtitle3 = TextData(mqttData.subtitle3, stateData.subtitle3Color, stateData.subtitle3Font)
                                // The pill changes only when a config matches the pill state and
                                // the header already has pill data.
                                stateData.pillConfig?.find { it.state == mqttData.pillData?.state }?.let { pillConfig ->
                                    this.headerPillData?.apply {
                                        pillNewState = mqttData.pillData?.state
                                        bgColor = stateData.pillBGColor
                                        separatorColor = stateData.pillSeparatorColor
                                        (pillConfig.data as? PillStateData?)?.let { pillStateData ->
                                            leftData = pillStateData.leftData
                                            rightData = pillStateData.rightData
                                            // The right title is written into the rightData object
                                            // just taken from the pill config.
                                            rightData?.titleData?.text = mqttData.pillData?.rightTitle
                                        }
                                    }
                                }
                                bgColor = stateData.bgColor
                                isStatusBarTextColorLight = stateData.isStatusBarLight
                                viewModel.updateHeader(this)
                            }
                        }
                    }
                    "RIDER_V16" -> {
                        // Only the first item whose identifier is RIDER_V16 is updated. The
                        // RESTAURANT_V16 branch below does the same for its own identifier.
                        viewModel.crystalResponseLiveData.value?.items?.find { it.snippetConfig?.identifier == "RIDER_V16" }?.snippetData?.let {
                            snippetType6 = it as? CrystalSnippetDataType6?
                            snippetType6?.bottomMessageContainer = BottomMessageContainer(TextData(mqttData.title, stateData.titleColor, stateData.titleFont), stateData.bgColor, stateData.border)
                        }
                    }
                    "RESTAURANT_V16" -> {
                        viewModel.crystalResponseLiveData.value?.items?.find { it.snippetConfig?.identifier == "RESTAURANT_V16" }?.snippetData?.let {
                            snippetType6 = it as? CrystalSnippetDataType6?
                            snippetType6?.bottomMessageContainer = BottomMessageContainer(TextData(mqttData.title, stateData.titleColor, stateData.titleFont), stateData.bgColor, stateData.border)
                        }
                    }
                }
                // Only the rider and restaurant branches set snippetType6, so a header update
                // posts nothing here.
                snippetType6?.let {
                    viewModel.goldSnippetLiveData.postValue(Resource2(it))
                }
            }
        }

        payload.pipData?.let {
            viewModel.crystalResponseLiveData.value?.pipData?.let { pipData ->
                pipData.bottomContainer?.title?.text = it.title
                pipData.bottomContainer?.subtitle?.text = it.subtitle
            }
            // Called whenever the payload has pipData, even if the cached response has no pipData.
            viewModel.updatePip(viewModel.crystalResponseLiveData.value)
        }
    }

}
