package com.zomato.ui.lib.data.tab

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.mellavio.base.MellaVioItemTabData
import java.util.HashMap

/**
 * Redeclares the HomeTabConfigProvider members and adds what a sub-tab needs to draw itself: its
 * config, title, icon and left and right images.
 */
interface SubTabProvider : HomeTabConfigProvider {

    override var pageType: String?

    override var isTracked: Boolean

    override var apiData: ApiCallActionData?

    override var subTabParams: HashMap<String, String>?

    override fun disableClickTracking(): Boolean {
        return false
    }

    /**
     * Both tracking switches return false by default. Click and impression tracking stay on unless
     * an implementation overrides them.
     */
    override fun disableImpressionTracking(): Boolean {
        return false
    }

    override fun getPageTypeEnum(): PageTypeEnum?

    override var isSelected: Boolean?

    override var extraData: ExtraData?

    override fun getSearchBarData(): SearchBarData?

    override fun getSearchPostBodyParams(): String?

    override fun getShouldShowShimmerOnSearch(): Boolean

    override var shouldHideSearch: Boolean?

    override fun getTabData(): MellaVioItemTabData?

    override fun getId(): String?

    override fun getTrackingDataList(): List<TrackingData>?

    override fun getCleverTapTrackingDataList(): List<TrackingData>?

    override fun getAppsEventMetaDataList(): List<TrackingData>?

    override fun getAppsFlyerTrackingDataList(): List<TrackingData>?

    fun getSubTabConfig(): TabConfig?

    fun getLeftImageData(): ImageData?

    fun getTitle(): String?

    fun getIcon(): String?

    fun getRightImageData(): ImageData?

    override fun getClickAction(): ActionItemData?


}
