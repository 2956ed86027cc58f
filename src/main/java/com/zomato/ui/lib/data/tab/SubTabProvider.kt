/*
 * Describes a sub-tab as a HomeTabConfigProvider that also exposes its own tab config, left and
 * right images, title and icon. Each inherited member is redeclared with override and no body.
 * This makes it abstract again, so implementers must supply every one even if the parent interface
 * gave a default.
 */
package com.zomato.ui.lib.data.tab

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.mellavio.base.MellaVioItemTabData
import java.util.HashMap

interface SubTabProvider : HomeTabConfigProvider {

    /**
     * pageType, isTracked, apiData, subTabParams, isSelected, extraData and shouldHideSearch are
     * var, so callers may reassign them on an implementation after it is built.
     */
    override var pageType: String?

    override var isTracked: Boolean

    override var apiData: ApiCallActionData?

    override var subTabParams: HashMap<String, String>?

    override fun disableClickTracking(): Boolean

    override fun disableImpressionTracking(): Boolean

    override val pageTypeEnum: PageTypeEnum?

    override var isSelected: Boolean?

    override var extraData: ExtraData?

    override val searchBarData: SearchBarData?

    override val searchPostBodyParams: String?

    override val shouldShowShimmerOnSearch: Boolean

    override var shouldHideSearch: Boolean?

    override val tabData: MellaVioItemTabData?

    override val id: String?

    override val trackingDataList: List<TrackingData>?

    override val cleverTapTrackingDataList: List<TrackingData>?

    override val appsEventMetaDataList: List<TrackingData>?

    override val appsFlyerTrackingDataList: List<TrackingData>?

    val subTabConfig: TabConfig?

    val leftImageData: ImageData?

    val title: String?

    val icon: String?

    val rightImageData: ImageData?

    override val clickAction: ActionItemData?


}
